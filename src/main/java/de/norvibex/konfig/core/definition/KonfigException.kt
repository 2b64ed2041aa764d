/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package de.norvibex.konfig.core.definition

class KonfigException(message: String) : RuntimeException(message)
