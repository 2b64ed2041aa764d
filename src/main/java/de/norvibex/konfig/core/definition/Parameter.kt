/*
 * Contract for reading one typed value from a source and describing it.
 */
package de.norvibex.konfig.core.definition

import de.norvibex.konfig.core.source.KonfigurationSource

interface Parameter<T> {
    fun readFrom(source: KonfigurationSource): T

    fun description(): ParameterDescription
}
