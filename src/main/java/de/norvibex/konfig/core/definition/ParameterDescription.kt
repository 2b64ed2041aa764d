/*
 * Value holder pairing a parameter's path and type name with its string props.
 */
package de.norvibex.konfig.core.definition

data class ParameterDescription(
    val path: List<String>,
    val typeName: String,
    val props: List<String>
)
