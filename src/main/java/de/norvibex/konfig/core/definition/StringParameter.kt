/*
 * Reads one configuration value as an optional string at a fixed path and describes it as a
 * "String" parameter.
 */
package de.norvibex.konfig.core.definition

import de.norvibex.konfig.core.source.KonfigurationSource

class StringParameter internal constructor(val path: List<String>) : Parameter<String?> {

    override fun readFrom(source: KonfigurationSource): String? {
        return source.getOptionalString(path)
    }

    override fun description(): ParameterDescription {
        return ParameterDescription(path, "String", emptyList())
    }
}
