/*
 * Base for error loggers, giving them a timestamp format and a clock.
 */
package app.util.time

import app.logging3.ErrorLogger
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

abstract class TimestampFormatter : ErrorLogger {
    /**
     * The doubled quote prints an apostrophe before the milliseconds, as in 12:05:09'042.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss''SSS", Locale.ENGLISH)
    val now: () -> Long = CurrentTimeSupplier
}
