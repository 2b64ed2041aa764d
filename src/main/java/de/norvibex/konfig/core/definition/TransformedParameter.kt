/*
 * Wraps another parameter: it reads the parent's value and converts it with a given function.
 */
package de.norvibex.konfig.core.definition

import de.norvibex.konfig.core.source.KonfigurationSource

class TransformedParameter<V, T>(
    val parent: Parameter<V>,
    val typeName: String,
    val transform: (V) -> T,
): Parameter<T> {

    override fun readFrom(source: KonfigurationSource): T {
        return transform(parent.readFrom(source))
    }

    override fun description(): ParameterDescription {
        // The description keeps the parent's path and other fields and only changes the type name.
        return parent.description().copy(typeName = typeName)
    }
}
