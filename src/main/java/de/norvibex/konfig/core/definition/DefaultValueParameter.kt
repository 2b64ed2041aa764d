/*
 * Wraps a parameter so that a null read yields a fixed default value, and tags the description
 * "default".
 */
package de.norvibex.konfig.core.definition

import de.norvibex.konfig.core.source.KonfigurationSource

class DefaultValueParameter<T>(val parent: Parameter<T>, val defaultValue: T) : Parameter<T> {

    override fun readFrom(source: KonfigurationSource): T {
        // The same stored value is returned on every read that finds nothing.
        return parent.readFrom(source) ?: defaultValue
    }

    override fun description(): ParameterDescription {
        val description = parent.description()
        return description.copy(props = description.props + "default")
    }
}
