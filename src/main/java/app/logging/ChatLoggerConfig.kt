/*
 * Wraps a log level with value equality, so two configs with the same level compare equal and
 * share a hash code.
 */
package app.logging

class ChatLoggerConfig(
    val level: LogLevel
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatLoggerConfig) return false
        return level == other.level
    }

    override fun hashCode(): Int = level.hashCode() * 31

    override fun toString(): String = "ChatLoggerConfigImpl(level=$level, handler=null)"
}
