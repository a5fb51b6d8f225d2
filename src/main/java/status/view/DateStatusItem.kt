/*
 * Holds one dated status entry and writes it into two TextViews. The date view gets a start icon,
 * a color and a string resource that wraps the formatted date, and the status view gets its own
 * color and description.
 */
package status.view

import android.widget.TextView
import androidx.core.content.ContextCompat
import java.time.LocalDateTime
import app.view.ViewUtils

class DateStatusItem(val dateTime: LocalDateTime?,
                     val dateTimeColor: Int,
                     val dateTimeIcon: Int,
                     val dateTimeFormat: Int,
                     val statusColor: Int,
                     val statusDescription: String) {

    fun bind(dateTimeText: TextView, statusText: TextView) {
        // Both views are styled with the date view's context
        val context = dateTimeText.context
        dateTimeText.apply {
            // Only the start side gets a drawable; the zeros leave the other three sides empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(dateTimeIcon, 0, 0, 0)
            setTextColor(ContextCompat.getColor(context, dateTimeColor))
            // A null dateTime passes an empty argument, so only the resource's fixed text shows.
            text = context.getString(
                dateTimeFormat,
                dateTime?.let { ViewUtils.formatDate(it, "MMM dd, yyyy hh:mm a") } ?: ""
            )
        }
        statusText.apply {
            // Color fields are resource IDs, resolved here through the date view's context.
            setTextColor(ContextCompat.getColor(context, statusColor))
            text = statusDescription
        }
    }
}
