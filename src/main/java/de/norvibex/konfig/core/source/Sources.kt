package de.norvibex.konfig.core.source

import de.norvibex.konfig.core.log.StdoutLog

object Sources {
  /**
   * Default arguments read this when a source is created, so a change affects only later sources.
   */
  var DEFAULT_LOG = StdoutLog
  
  /**
   * The wrapper reuses this source's own log.
   */
  fun KonfigurationSource.withNamespace(vararg namespace: String): NamespacedKonfiguration = NamespacedKonfiguration(this, *namespace, LOG)
}
