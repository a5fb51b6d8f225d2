/*
 * Formats and parses java.time values and epoch seconds with DateTimeFormatter patterns,
 * converting epoch values through the system default zone. The parse helpers return null instead
 * of throwing. The OrNull and formatTime helpers treat zero or negative epochs as missing. Two
 * text helpers, a byte-size formatter and a whitespace collapser, sit alongside.
 */
package extensions

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// The app's date helpers. Epoch values are seconds in the device's zone unless the name says millis.

fun LocalDate.formatDate(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalDateTime.formatDate(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun Long.formatDate(pattern: String): String = toLocalDateTime().formatDate(pattern)

fun LocalDateTime.formatDateTime(pattern: String): String = formatDate(pattern)

/**
 * A null, zero or negative epoch gives null, so 0L yields null rather than a 1970 date.
 */
fun Long?.formatToDateOrNull(pattern: String): String? = this?.takeIf { it > 0 }?.formatDate(pattern)

fun Long?.formatToDateTimeOrNull(pattern: String): String? = formatToDateOrNull(pattern)

/**
 * With no argument the date is compared with today's date in the system default zone.
 */
fun LocalDate.isSameDay(other: LocalDate = LocalDate.now()): Boolean = this == other

fun Long.toLocalDateTime(): LocalDateTime =
    Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

fun LocalDateTime.toEpochSeconds(): Long = atZone(ZoneId.systemDefault()).toEpochSecond()

fun LocalDateTime.toEpochMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

fun LocalDate.toEpochMillis(): Long = atStartOfDay().toEpochMillis()

/**
 * Integer division truncates, so 119 seconds past a minute boundary counts as one minute, not two.
 */
fun LocalDateTime.toEpochMinutes(): Long = toEpochSeconds() / 60

fun String.toLocalDateTime(pattern: String): LocalDateTime? =
    runCatching { LocalDateTime.parse(this, DateTimeFormatter.ofPattern(pattern)) }.getOrNull()

/**
 * Parsing as a date comes first. If that fails, the text is parsed as a date-time and the time is
 * dropped, so a pattern with time fields still gives a date.
 */
fun String.toLocalDate(pattern: String): LocalDate? =
    runCatching { LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern)) }.getOrNull()
        ?: toLocalDateTime(pattern)?.toLocalDate()

/**
 * Zero or negative seconds give an empty string instead of a formatted epoch date.
 */
fun formatTime(epochSeconds: Long, pattern: String): String =
    if (epochSeconds > 0) epochSeconds.formatDate(pattern) else ""

fun LocalDateTime.formatTime(): String = formatDate("hh:mm a")

/**
 * Worked example: 1536 gives 1.5 KB, and 1048576 gives 1.0 MB. The loop stops at TB, so very large
 * counts stay in TB. String.format uses the default locale, so the decimal separator can be a
 * comma.
 */
fun formatByteSize(bytes: Long): String {
    if (bytes < 1024) return "$bytes B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format("%.1f %s", value, units[unit])
}

/**
 * Trims both ends, then turns each run of spaces, tabs or newlines into one space, so "  a \n b "
 * becomes "a b".
 */
fun String.normalizeWhitespace(): String = trim().replace(Regex("\\s+"), " ")
