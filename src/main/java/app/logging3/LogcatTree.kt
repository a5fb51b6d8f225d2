package app.logging3

import app.util.stackTraceToString
import app.util.time.TimestampFormatter

object LogcatTree : TimestampFormatter(){
    // Only errors and assertions are printed.
    override fun logError(
        priority: LogLevel2,
        tag: String,
        message: String,
        e: Throwable?
    ) {
        if (priority == LogLevel2.E || priority == LogLevel2.A) {
            val formattedTime: String = dateFormat.format(timeProvider())
            // Name and id together tell interleaved output from different threads apart.
            val threads = "${Thread.currentThread().name}:${Thread.currentThread().id}"

            // Produces, for example, "<time> (main:1) [E/Chat]: message".
            val logMessage = buildString{
                append(formattedTime)
                append(" ($threads)")
                append(" [")
                append(
                    when (priority) {
                        LogLevel2.D -> "D"
                        LogLevel2.E -> "E"
                        LogLevel2.I -> "I"
                        LogLevel2.W -> "W"
                        LogLevel2.V -> "V"
                        // Assertions carry the "E" label, so they read the same as errors in the
                        // output.
                        LogLevel2.A -> "E"
                    }
                )
                append("/")
                append(tag)
                append("]: ")
                append(message)

            }

            // The stack trace starts on its own line after the message.
            val finalLog = if(e != null){
                logMessage + "\n" + e.stackTraceToString()
            }else{
                logMessage
            }

            when(priority){
                LogLevel2.E, LogLevel2.A -> {
                    // Errors and assertions go to standard error.
                    System.err.println(finalLog)
                }
                else -> println(finalLog)
            }

        }
    }


}
