/*
 * Passes reads through unchanged, so its only effect is appending "secret" to the parent's
 * description props.
 */
package de.norvibex.konfig.core.definition

import de.norvibex.konfig.core.source.KonfigurationSource

class SecretParameter<T>(val parent: Parameter<T>) : Parameter<T> {

    override fun readFrom(source: KonfigurationSource): T {
        // The value is not masked here.
        return parent.readFrom(source)
    }

    override fun description(): ParameterDescription {
        val description = parent.description()
        return description.copy(props = description.props + "secret")
    }
}
