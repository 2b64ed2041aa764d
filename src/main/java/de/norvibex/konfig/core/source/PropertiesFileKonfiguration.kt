/*
 * Loads a properties file into the inherited table through a stream supplier, and names the file
 * in each lookup description.
 */
package de.norvibex.konfig.core.source

import de.norvibex.konfig.core.definition.KonfigException
import de.norvibex.konfig.core.log.Log
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class PropertiesFileKonfiguration(val fileName: String, val input: () -> InputStream, override val LOG: Log = Sources.DEFAULT_LOG) : PropertiesKonfiguration() {
  /**
   * The supplier reopens the path on each updateProperties call, so reloading reads the current
   * file.
   */
  constructor(filePath: String, log: Log = Sources.DEFAULT_LOG) : this(filePath, { getInputStream(filePath) }, log)
  
  /**
   * Loading here makes a missing file throw during construction rather than on the first lookup.
   */
  init {
    updateProperties()
  }
  
  fun updateProperties() {
    // load adds to the existing table without clearing it, so a reload keeps keys that are absent
    // from the new stream; use closes the stream afterwards.
    input().use { properties.load(it) }
  }
  
  override fun describe(path: List<String>): String = "PROPERTY($fileName, ${toPropertyName(path)})"
  
  companion object {
    // Prefers a file on disk, falls back to a system classpath resource.
    fun getInputStream(filePath: String): InputStream =
        File(filePath).takeIf { it.exists() }?.let { FileInputStream(it) }
            ?: ClassLoader.getSystemResourceAsStream(filePath)
            ?: throw KonfigException("Unable to load property file '$filePath'.")
  }
}
