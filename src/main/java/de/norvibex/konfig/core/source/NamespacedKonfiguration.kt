/*
 * Puts a fixed namespace in front of every path before it passes the lookup on to the wrapped
 * source.
 */
package de.norvibex.konfig.core.source

import de.norvibex.konfig.core.log.Log

class NamespacedKonfiguration(
    val originalSource: KonfigurationSource,
    val namespace: Array<String>,
    override val LOG: Log = Sources.DEFAULT_LOG
) : KonfigurationSource {

    override fun getOptionalString(path: List<String>): String? {
        return originalSource.getOptionalString(namespacedPath(path))
    }

    override fun describe(path: List<String>): String {
        // Describes the namespaced path, so the inner description names what is really read.
        return "NAMESPACE(${namespace.joinToString()}) " + (originalSource.describe(namespacedPath(path)) ?: "")
    }

    private fun namespacedPath(path: List<String>): List<String> {
        // Namespace ["app"] with path ["port"] gives ["app", "port"].
        return namespace.asList() + path
    }
}
