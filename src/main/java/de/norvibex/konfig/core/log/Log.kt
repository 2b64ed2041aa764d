/*
 * Minimal logging interface with debug and info levels, held by configuration sources.
 */
package de.norvibex.konfig.core.log

interface Log {
    fun debug(msg: String)

    fun info(msg: String)
}
