/*
 * Holds the shared logger and filter that each new TaggedLogger captures.
 */
package app.logging3

object Logs {
    var loggingEnabled = false


    @Volatile
    var delegate: ErrorLogger = LogcatTree

    @Volatile
    var validator: LogFilter = LogFilter { _, _ ->
        loggingEnabled
    }

    /**
     * Changing delegate or validator later doesn't affect loggers already created.
     */
    fun createLogger(tag: String): TaggedLogger{
        return TaggedLogger(
            tag = tag,
            delegate = delegate,
            validator = validator
        )
    }

}
