/*
 * Reads configuration values from process environment variables.
 */
package de.norvibex.konfig.core.source

import de.norvibex.konfig.core.log.Log
import java.util.Locale

class EnvironmentKonfiguration(override val LOG: Log = Sources.DEFAULT_LOG) : KonfigurationSource {

    override fun getOptionalString(path: List<String>): String? {
        return System.getenv(toEnvName(path))
    }

    override fun describe(path: List<String>): String {
        return "ENV(${toEnvName(path)})"
    }

    companion object {
        /**
         * Uppercases each path segment with the default locale and joins the segments with
         * underscores, so ["db", "url"] becomes "DB_URL".
         */
        fun toEnvName(path: List<String>): String {
            return path.joinToString("_") { it.uppercase(Locale.getDefault()) }
        }
    }
}
