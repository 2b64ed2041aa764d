/*
 * Answers lookups from the JVM's system properties and labels them SYSTEM_PROPERTY.
 */
package de.norvibex.konfig.core.source

class SystemPropertiesKonfiguration : PropertiesKonfiguration(System.getProperties()) {
  override fun describe(path: List<String>): String = "SYSTEM_PROPERTY(${toPropertyName(path)})"
}
