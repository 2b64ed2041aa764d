/*
 * Builds parameter declarations: each typed factory wraps a string lookup at the given path in a
 * conversion, and the extension functions wrap any parameter to mark it required, defaulted or
 * secret.
 */
package de.norvibex.konfig.core.definition

object KonfigDeclaration {

    fun <T> Parameter<T>.required() = RequiredParameter(this)

    fun <T> Parameter<T>.lazyDefault(defaultGetter: () -> T) = DefaultComputationParameter(this, defaultGetter)

    fun <T> Parameter<T>.default(defaultValue: T) = DefaultValueParameter(this, defaultValue)

    fun <T> Parameter<T>.secret() = SecretParameter(this)

    /**
     * A null string stays null, and unparsable text throws NumberFormatException instead of
     * returning null.
     */
    fun int(vararg path: String) = TransformedParameter(string(*path), "Int") { it: String? -> it?.toInt() }

    fun byte(vararg path: String) = TransformedParameter(string(*path), "Byte") { it: String? -> it?.toByte() }

    fun short(vararg path: String) = TransformedParameter(string(*path), "Short") { it: String? -> it?.toShort() }

    fun long(vararg path: String) = TransformedParameter(string(*path), "Long") { it: String? -> it?.toLong() }

    fun float(vararg path: String) = TransformedParameter(string(*path), "Float") { it: String? -> it?.toFloat() }

    fun double(vararg path: String) = TransformedParameter(string(*path), "Double") { it: String? -> it?.toDouble() }

    /**
     * Only "true", ignoring case, gives true, and any other text gives false.
     */
    fun boolean(vararg path: String) = TransformedParameter(string(*path), "Boolean") { it: String? -> it?.toBoolean() }

    /**
     * Splits the text and trims each piece, so "a, b ,c" gives [a, b, c].
     */
    fun list(vararg path: String, separator: String = DEFAULT_SEPARATOR) =
        TransformedParameter(string(*path), "List") { it: String? -> it?.split(separator)?.map { i -> i.trim() } }

    /**
     * Reuses list parsing, so duplicates collapse: "a,a" gives {a}.
     */
    fun set(vararg path: String, separator: String = DEFAULT_SEPARATOR) =
        TransformedParameter(list(*path, separator = separator), "Set") { it: List<String>? -> it?.toSet() }

    inline fun <reified E : Enum<E>> enum(vararg path: String): TransformedParameter<String?, E?> {
        // The text must match a constant name exactly, or enumValueOf throws.
        return TransformedParameter(string(*path), "Enum:${E::class}") { string: String? -> string?.let { enumValueOf<E>(string) } }
    }

    fun string(vararg path: String) = StringParameter(path.toList())

    const val DEFAULT_SEPARATOR = ","

}
