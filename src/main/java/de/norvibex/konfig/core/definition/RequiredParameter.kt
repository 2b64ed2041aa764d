/*
 * Wraps a parameter so that a null read throws KonfigException naming the dot-joined path, narrows
 * the type to non-null and tags the description "required".
 */
package de.norvibex.konfig.core.definition

import de.norvibex.konfig.core.source.KonfigurationSource

class RequiredParameter<T>(val parent: Parameter<T>) : Parameter<T & Any> {

    override fun readFrom(source: KonfigurationSource): T & Any {
        // For example, the path ["db", "port"] appears as 'db.port' in the message.
        return parent.readFrom(source)
            ?: throw KonfigException("Required parameter '${parent.description().path.joinToString(".")}' has no value.")
    }

    override fun description(): ParameterDescription {
        val description = parent.description()
        return description.copy(props = description.props + "required")
    }
}
