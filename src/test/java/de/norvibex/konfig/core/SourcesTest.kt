/*
 * Tests each configuration source. Environment variables are read by upper-cased underscore name
 * and system properties by lower-cased dotted name. Properties files are read from disk, can be
 * reloaded and fall back to the classpath. A chain returns the first source holding a value, and a
 * namespace adds a path prefix. The tests also check that each source keeps the default log that
 * was current when it was created, and that the stdout log hides debug output.
 */
package de.norvibex.konfig.core

import de.norvibex.konfig.core.definition.KonfigException
import de.norvibex.konfig.core.log.Log
import de.norvibex.konfig.core.log.StdoutLog
import de.norvibex.konfig.core.source.ChainedKonfiguration
import de.norvibex.konfig.core.source.EnvironmentKonfiguration
import de.norvibex.konfig.core.source.KonfigurationSource
import de.norvibex.konfig.core.source.PropertiesFileKonfiguration
import de.norvibex.konfig.core.source.Sources
import de.norvibex.konfig.core.source.Sources.withNamespace
import de.norvibex.konfig.core.source.SystemPropertiesKonfiguration
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

class SourcesTest {

    private val dbHost = listOf("db", "host")

    @Test
    fun `environment source reads the upper-cased name`() {
        // DB_HOST is set by surefire in pom.xml.
        val source = EnvironmentKonfiguration()
        assertEquals("env-host", source.getOptionalString(dbHost))
        assertEquals("ENV(DB_HOST)", source.describe(dbHost))
    }

    @Test
    fun `system properties source reads live properties`() {
        val source = SystemPropertiesKonfiguration()
        // The property is set after the source is built, so the source must read it at lookup
        // time.
        System.setProperty("konfig.test.host", "sys-host")
        // Path segments are lower-cased and joined with dots, so Konfig/Test/Host reads
        // konfig.test.host.
        assertEquals("sys-host", source.getOptionalString(listOf("Konfig", "Test", "Host")))
        assertEquals("SYSTEM_PROPERTY(konfig.test.host)", source.describe(listOf("konfig", "test", "host")))
    }

    @Test
    fun `properties file loads from disk, reloads, and falls back to the classpath`() {
        val file = File.createTempFile("konfig", ".properties").apply { deleteOnExit() }
        file.writeText("db.host=disk-host")
        val source = PropertiesFileKonfiguration(file.path)
        assertEquals("disk-host", source.getOptionalString(dbHost))
        assertEquals("PROPERTY(${file.path}, db.host)", source.describe(dbHost))
        file.writeText("db.host=new-host")
        // updateProperties re-reads the file, so the rewritten value is seen.
        source.updateProperties()
        assertEquals("new-host", source.getOptionalString(dbHost))
        // A name not found on disk is looked up on the classpath; when neither has it, the
        // constructor throws.
        assertEquals("classpath-host", PropertiesFileKonfiguration("classpath-test.properties").getOptionalString(dbHost))
        assertThrows<KonfigException> { PropertiesFileKonfiguration("no-such.properties") }
    }

    @Test
    fun `chained source takes the first value and describes its source`() {
        val first = PropertiesFileKonfiguration("first", { "a=1".byteInputStream() })
        val second = PropertiesFileKonfiguration("second", { "a=2\nb=3".byteInputStream() })
        val chained = ChainedKonfiguration(arrayOf<KonfigurationSource>(first, second))
        assertEquals("1", chained.getOptionalString(listOf("a")))
        assertEquals("3", chained.getOptionalString(listOf("b")))
        // describe reports the source that actually supplied the key, here the second, and gives
        // null when no source has it.
        assertEquals("PROPERTY(second, b)", chained.describe(listOf("b")))
        assertNull(chained.describe(listOf("c")))
    }

    @Test
    fun `namespaced source prefixes the path`() {
        System.setProperty("app.port", "1")
        // withNamespace prepends 'app' to the path, so port becomes app.port, and describe output
        // is prefixed with NAMESPACE(app).
        val source = ChainedKonfiguration(listOf(EnvironmentKonfiguration(), SystemPropertiesKonfiguration())).withNamespace("app")
        assertEquals("1", source.getOptionalString(listOf("port")))
        assertEquals("NAMESPACE(app) SYSTEM_PROPERTY(app.port)", source.describe(listOf("port")))
    }

    @Test
    fun `sources carry the default log of their creation`() {
        val before = EnvironmentKonfiguration()
        val own = object : Log {
            override fun debug(msg: String) {}
            override fun info(msg: String) {}
        }
        val old = Sources.DEFAULT_LOG
        // The log is captured at construction, so a source built before the change keeps the old
        // log, and so does a namespaced wrapper of it; the finally block restores the global
        // default for other tests.
        try {
            Sources.DEFAULT_LOG = own
            val after = SystemPropertiesKonfiguration()
            assertSame(own, after.LOG)
            assertSame(old, before.LOG)
            assertSame(old, before.withNamespace("app").LOG)
        } finally {
            Sources.DEFAULT_LOG = old
        }
    }

    @Test
    fun `stdout log prints info and debug only when KONFIG_DEBUG is true`() {
        // KONFIG_DEBUG is set to false by surefire in pom.xml.
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Stdout is redirected to a buffer with autoflush, so the printed text is in the buffer
        // before it is read.
        System.setOut(PrintStream(out, true))
        try {
            StdoutLog.debug("hidden")
            StdoutLog.info("shown")
        } finally {
            System.setOut(stdout)
        }
        // Only the info line appears, because debug output is suppressed while KONFIG_DEBUG is
        // false.
        assertEquals("shown", out.toString().trim())
    }
}
