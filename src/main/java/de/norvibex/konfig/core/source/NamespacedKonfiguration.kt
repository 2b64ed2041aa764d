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
        // Describes the un-prefixed path, so the inner description omits the namespace shown in
        // front.
        return "NAMESPACE(${namespace.joinToString()}) " + (originalSource.describe(path) ?: "")
    }

    private fun namespacedPath(path: List<String>): List<String> {
        // Namespace segments come first: namespace ["app"] and path ["port"] give ["app", "port"].
        return namespace.asList<String>() + path
    }
}
