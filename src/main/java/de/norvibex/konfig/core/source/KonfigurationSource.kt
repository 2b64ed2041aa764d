/*
 * Maps a path of name segments to an optional string value and describes where that value comes
 * from.
 */
package de.norvibex.konfig.core.source

import de.norvibex.konfig.core.log.Log

interface KonfigurationSource {
  val LOG: Log

  fun getOptionalString(path: List<String>): String?

  fun describe(path: List<String>): String?
}
