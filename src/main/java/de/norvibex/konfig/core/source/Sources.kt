/*
 * Holds the mutable default log that sources read when built, and an extension that wraps a source
 * in a namespace with that source's log.
 */
package de.norvibex.konfig.core.source

import de.norvibex.konfig.core.log.Log
import de.norvibex.konfig.core.log.StdoutLog

object Sources {
  var DEFAULT_LOG: Log = StdoutLog
  
  fun KonfigurationSource.withNamespace(vararg namespace: String): NamespacedKonfiguration = NamespacedKonfiguration(this, arrayOf(*namespace), LOG)
}
