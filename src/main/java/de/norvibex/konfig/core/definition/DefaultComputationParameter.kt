/*
 * Wraps another parameter so that a missing value is replaced by calling a supplied function, and
 * tags the description "lazyDefault".
 */
package de.norvibex.konfig.core.definition

import de.norvibex.konfig.core.source.KonfigurationSource

class DefaultComputationParameter<T>(val parent: Parameter<T>, val defaultGetter: () -> T) : Parameter<T> {

    override fun readFrom(source: KonfigurationSource): T {
        // The getter runs only when the parent has no value.
        return parent.readFrom(source) ?: defaultGetter()
    }

    override fun description(): ParameterDescription {
        val description = parent.description()
        // Keeps the parent's path and type and appends the tag after any existing ones.
        return description.copy(props = description.props + "lazyDefault")
    }
}
