/*
 * Collects click, date, resource and check helpers in one object. Each one passes the work on to
 * an extensions function, a Resources lookup, ContextCompat or Hilt's Preconditions, and keeps no
 * state of its own. @JvmStatic lets Java call them as static methods. Several are aliases: the
 * four click names all go through setOnSafeClickListener, while format, getDimensionPixelSize and
 * getColorCompat pass on to formatDate, getDimension and getColor.
 */
package app.view

import io.getstream.chat.android.models.Attachment
import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import extensions.formatDate as formatDateText
import extensions.setOnSafeClickListener
import extensions.toEpochMinutes as epochMinutes
import extensions.toEpochSeconds as epochSeconds
import extensions.toLocalDateTime
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The app's view, date and check helpers for callers that reach them as ViewUtils.x (Java included).
 */
object ViewUtils {

    /**
     * Passes the check to Hilt's internal Preconditions, so a false expression is reported the way
     * that class does it.
     */
    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        dagger.hilt.internal.Preconditions.checkState(expression, message)
    }

    /**
     * The action's return type is Any?, so a lambda may end with any value, and that value is not
     * used.
     */
    @JvmStatic
    fun setOnSafeClickListener(view: View, action: (View) -> Any?) {
        view.setOnSafeClickListener(action)
    }

    // The same click role under the names its callers use.
    @JvmStatic
    fun click(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun onClickDebounce(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun format(date: LocalDate, pattern: String): String = formatDate(date, pattern)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes dimen: Int, context: Context): Int = getDimension(dimen, context)

    @JvmStatic
    fun getColorCompat(@ColorRes color: Int, context: Context): Int = getColor(color, context)

    @JvmStatic
    fun formatDate(date: LocalDate, pattern: String): String = date.formatDateText(pattern)

    /** The image an attachment shows: its image url, if it has one. */
    fun imageUrl(attachment: Attachment): String? = attachment.imageUrl

    @JvmStatic
    fun formatDate(dateTime: LocalDateTime, pattern: String): String = dateTime.formatDateText(pattern)

    @JvmStatic
    fun formatDateTime(dateTime: LocalDateTime, pattern: String): String = dateTime.formatDateText(pattern)

    /**
     * The top-level function is named in full because an unqualified formatTime here would resolve
     * to this object's own overload and call itself.
     */
    @JvmStatic
    fun formatTime(epochSeconds: Long, pattern: String): String = extensions.formatTime(epochSeconds, pattern)

    @JvmStatic
    fun formatTime(dateTime: LocalDateTime, pattern: String): String = dateTime.formatDateText(pattern)

    /**
     * The result is nullable, so callers must handle text that the extension does not turn into a
     * date.
     */
    @JvmStatic
    fun parseDate(text: String, pattern: String): LocalDateTime? = text.toLocalDateTime(pattern)

    @JvmStatic
    fun toEpochSeconds(dateTime: LocalDateTime): Long = dateTime.epochSeconds()

    @JvmStatic
    fun toEpochMinutes(dateTime: LocalDateTime): Long = dateTime.epochMinutes()

    @JvmStatic
    fun toLocalDateTime(epochSeconds: Long): LocalDateTime = epochSeconds.toLocalDateTime()

    /**
     * LocalDate.now() uses the system default zone, so a date counts as today only for the
     * device's current calendar day.
     */
    @JvmStatic
    fun isToday(date: LocalDate): Boolean = date == LocalDate.now()

    /**
     * The time is dropped, so 23:59 on today's date still counts as today.
     */
    @JvmStatic
    fun isToday(dateTime: LocalDateTime): Boolean = isToday(dateTime.toLocalDate())

    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Gives whole pixels: Resources.getDimensionPixelSize rounds the size, and a nonzero size is
     * at least one pixel, so 0.4px becomes 1.
     */
    @JvmStatic
    fun getDimension(@DimenRes dimen: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimen)

    @JvmStatic
    fun getColor(@ColorRes color: Int, context: Context): Int = ContextCompat.getColor(context, color)
}
