/*
 * Base source that answers lookups from a Properties table by turning a key path into one dotted,
 * lowercase name.
 */
package de.norvibex.konfig.core.source

import de.norvibex.konfig.core.log.Log
import java.util.Locale
import java.util.Properties

abstract class PropertiesKonfiguration(
    val properties: Properties = Properties(),
    override val LOG: Log = Sources.DEFAULT_LOG) : KonfigurationSource {
  
  override fun getOptionalString(path: List<String>): String? = properties.getProperty(toPropertyName(path))
  
  override fun describe(path: List<String>): String = "PROPERTY(${toPropertyName(path)})"
  
  companion object {
    /**
     * Example: ["Db", "URL"] becomes "db.url", lowercased with the default locale.
     */
    fun toPropertyName(path: List<String>): String = path.joinToString(".") { it.lowercase(Locale.getDefault()) }
  }
}
