/*
 * Tests that declared parameters turn the string values of an in-memory properties source into
 * typed values and that malformed input throws. They also test that the required, default,
 * lazyDefault and secret wrappers return either the value or their fallback. Descriptions must
 * keep the path and type name and collect the modifier tags in the order they were applied.
 */
package de.norvibex.konfig.core

import de.norvibex.konfig.core.definition.KonfigDeclaration
import de.norvibex.konfig.core.definition.KonfigDeclaration.default
import de.norvibex.konfig.core.definition.KonfigDeclaration.lazyDefault
import de.norvibex.konfig.core.definition.KonfigDeclaration.required
import de.norvibex.konfig.core.definition.KonfigDeclaration.secret
import de.norvibex.konfig.core.definition.KonfigException
import de.norvibex.konfig.core.definition.ParameterDescription
import de.norvibex.konfig.core.source.PropertiesFileKonfiguration
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DeclarationTest {

    enum class Mode { FAST, SLOW }

    /**
     * A named source fed from an in-memory stream, so no file is read; the keys cover valid,
     * padded, duplicated and malformed values.
     */
    private val source = PropertiesFileKonfiguration("test", {
        "port=8080\nratio=0.5\ndebug=TRUE\nhosts=a, b ,a\nmode=SLOW\nbad=abc\nbadmode=slow".byteInputStream()
    })

    @Test
    fun `typed parameters convert the source's string`() {
        assertEquals(8080, KonfigDeclaration.int("port").readFrom(source))
        assertEquals(0.5, KonfigDeclaration.double("ratio").readFrom(source))
        assertEquals(true, KonfigDeclaration.boolean("debug").readFrom(source))
        // 'a, b ,a' is split on commas with each part trimmed, keeping order and the duplicate;
        // the set below drops the duplicate.
        assertEquals(listOf("a", "b", "a"), KonfigDeclaration.list("hosts").readFrom(source))
        assertEquals(setOf("a", "b"), KonfigDeclaration.set("hosts").readFrom(source))
        assertEquals(Mode.SLOW, KonfigDeclaration.enum<Mode>("mode").readFrom(source))
        assertNull(KonfigDeclaration.long("missing").readFrom(source))
    }

    @Test
    fun `bad values throw`() {
        assertThrows<NumberFormatException> { KonfigDeclaration.int("bad").readFrom(source) }
        // Enum names match case-sensitively, so 'slow' does not resolve to SLOW.
        assertThrows<IllegalArgumentException> { KonfigDeclaration.enum<Mode>("badmode").readFrom(source) }
    }

    @Test
    fun `modifiers give the value or their fallback`() {
        assertEquals(8080, KonfigDeclaration.int("port").required().readFrom(source))
        val e = assertThrows<KonfigException> { KonfigDeclaration.int("db", "port").required().readFrom(source) }
        assertTrue(e.message!!.contains("db.port"))
        assertEquals(1, KonfigDeclaration.int("missing").default(1).readFrom(source))
        assertEquals(8080, KonfigDeclaration.int("port").default(1).readFrom(source))
        // calls stays 0 while port has a value, which shows the lambda does not run; for the
        // missing key it runs once and returns 1.
        var calls = 0
        assertEquals(8080, KonfigDeclaration.int("port").lazyDefault { ++calls }.readFrom(source))
        assertEquals(0, calls)
        assertEquals(1, KonfigDeclaration.int("missing").lazyDefault { ++calls }.readFrom(source))
        assertEquals("8080", KonfigDeclaration.string("port").secret().readFrom(source))
    }

    @Test
    fun `description keeps the path and adds the modifiers`() {
        assertEquals(ParameterDescription(listOf("db", "host"), "String", emptyList()),
            KonfigDeclaration.string("db", "host").description())
        // Tags accumulate in the order the wrappers are applied, so default comes first and
        // required last.
        assertEquals(ParameterDescription(listOf("a"), "Set", listOf("default", "secret", "required")),
            KonfigDeclaration.set("a").default(emptySet()).secret().required().description())
        assertEquals(listOf("lazyDefault"), KonfigDeclaration.int("a").lazyDefault { 1 }.description().props)
    }
}
