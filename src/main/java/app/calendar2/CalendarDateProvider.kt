/*
 * Supplies a value on demand for the fragment: kind 0 gives the selected date, or today when
 * nothing is selected, and any other kind gives hasSixRows().
 */
package app.calendar2

import java.time.LocalDate
import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

class CalendarDateProvider(val fragment: CalendarFragment, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val date: LocalDate = fragment.selectedDate ?: fragment.dateToday
                return date
            }
            else -> {
                val defaultPosition = CalendarFragment.DEFAULT_POSITION
                return fragment.hasSixRows()
            }
        }
    }
}
