/*
 * Holds one calendar day cell. It binds the cell layout, passes taps to onDayClicked with the
 * cell's date, and sets the day text size once, depending on whether the view is monthly.
 */
package app.calendar2

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate
import ph.com.bellano.doctor.databinding.ItemCalendarDayBinding

internal class CalendarDayViewHolder(
    view: View,
    val appointmentCount: (Any?) -> Any?,
    val selectedDate: CalendarDateProvider,
    val isMonthlyView: CalendarDateProvider,
    onDayClicked: (Any?) -> Any?,
) : ViewContainer(view) {

    /**
     * Until this is set, a tap does nothing, because the click listener returns before calling the
     * callback.
     */
    var day: CalendarDay? = null

    val today = LocalDate.now()

    val binding: ItemCalendarDayBinding = ItemCalendarDayBinding.bind(view)

    init {
        view.setOnClickListener { onDayClicked(day?.date ?: return@setOnClickListener) }
        // The result must be a Boolean or the cast throws. Text is 16sp in monthly mode and 20sp
        // otherwise.
        val textSize = if (isMonthlyView() as Boolean) 16F else 20F
        binding.dayTextView.setTextSize(COMPLEX_UNIT_SP, textSize)
    }
}
