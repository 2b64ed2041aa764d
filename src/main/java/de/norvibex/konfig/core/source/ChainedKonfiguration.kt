/*
 * Combines several configuration sources into one, in which earlier sources take priority over
 * later ones.
 */
package de.norvibex.konfig.core.source

import de.norvibex.konfig.core.log.Log

class ChainedKonfiguration(
    val sources: List<KonfigurationSource>,
    override val LOG: Log = Sources.DEFAULT_LOG
) : KonfigurationSource {

    constructor(sources: Array<KonfigurationSource>, log: Log = Sources.DEFAULT_LOG) : this(
        sources = sources.toList(),
        LOG = log
    )

    override fun getOptionalString(path: List<String>): String? {
        // Returns null when the list is empty or no source has a value.
        return findSource(path)?.first
    }

    override fun describe(path: List<String>): String? {
        // Asks the winning source for its description, so a value from the second source is
        // described by that source.
        return findSource(path)?.second?.describe(path)
    }

    // First source that has a value for the path, together with that value.
    private fun findSource(path: List<String>): Pair<String, KonfigurationSource>? {
        // Lazy, so sources after the first hit are never queried.
        return sources
            .asSequence()
            .mapNotNull { source ->
                source.getOptionalString(path)?.let { it to source }
            }
            .firstOrNull()
    }
}
