/*
 * Log that prints to standard output.
 */
package de.norvibex.konfig.core.log

object StdoutLog : Log {

    /**
     * Read once, when the object is first used.
     */
    val isDebug: Boolean = System.getenv("KONFIG_DEBUG")?.toBoolean() ?: false

    override fun debug(msg: String) {
        if (isDebug) println(msg)
    }

    override fun info(msg: String) {
        println(msg)
    }
}
