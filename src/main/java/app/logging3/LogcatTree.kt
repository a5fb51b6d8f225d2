/*
 * Formats a log entry as one line holding the time from the inherited dateFormat and now(), the
 * current thread's name and id, a one-letter level, the tag and the message. If a throwable is
 * given, its stack trace is added, and the whole entry is written to standard error.
 */
package app.logging3

import kotlin.stackTraceToString
import app.util.time.TimestampFormatter

object LogcatTree : TimestampFormatter(){
    // Only errors and assertions are printed.
    override fun logError(
        priority: LogLevel2,
        tag: String,
        message: String,
        e: Throwable?
    ) {
        if (priority == LogLevel2.ERROR || priority == LogLevel2.ASSERT) {
            val formattedTime: String = dateFormat.format(now())
            val threads = "${Thread.currentThread().name}:${Thread.currentThread().id}"

            val logMessage = buildString{
                append(formattedTime)
                append(" ($threads)")
                append(" [")
                append(
                    when (priority) {
                        LogLevel2.DEBUG -> "D"
                        LogLevel2.ERROR -> "E"
                        LogLevel2.INFO -> "I"
                        LogLevel2.WARN -> "W"
                        LogLevel2.VERBOSE -> "V"
                        // ASSERT uses the same letter as ERROR, so the two can't be told apart in
                        // the output.
                        LogLevel2.ASSERT -> "E"
                    }
                )
                append("/")
                append(tag)
                append("]: ")
                append(message)

            }

            // When there is no throwable the line stays as it is; otherwise the trace starts on
            // the next line.
            val finalLog = if(e != null){
                logMessage + "\n" + e.stackTraceToString()
            }else{
                logMessage
            }

            when(priority){
                LogLevel2.ERROR, LogLevel2.ASSERT -> {
                    System.err.println(finalLog)
                }
                else -> println(finalLog)
            }

        }
    }


}
