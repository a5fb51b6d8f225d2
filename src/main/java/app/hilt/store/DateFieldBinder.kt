/*
 * Binds a TextView to a date. Picker results enter through onDateSet, and updateDisplay stores
 * selectedDate, shows the formatted text, swaps the calendar or remove icon, and calls the
 * listener. When hostFragment is set, a start date also bounds the binder behind the fragment's
 * end-date field and, if needed, fills it.
 */
package app.hilt.store

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import app.appointment.ChatHelpers
import app.composer.ViewTouchListener
import app.leave.create.CreateLeaveHolder
import ph.com.bellano.doctor.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DateFieldBinder(
    private val textView: TextView
) : DatePickerDialog.OnDateSetListener {

    var hostFragment: CreateLeaveHolder? = null

    var selectedDate: LocalDate? = null

    private var onDateSelected: ((LocalDate?) -> Unit)? = null

    /**
     * Written by the companion helpers and by another binder's updateDisplay; never read in this
     * class.
     */
    var rangeStartDate: LocalDate? = null
    var rangeEndDate: LocalDate? = null

    /**
     * Base for onDateSet; selectedDate stays null until updateDisplay runs.
     */
    var currentDate: LocalDate = LocalDate.now()

    /**
     * Gives text like 05 Mar 2024, with the month name in the default locale.
     */
    private var formatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd MMM yyyy")

    init {
        textView.setOnTouchListener(ViewTouchListener(this, 1))

        if (selectedDate == null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_default_textview_calendar,
                0
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_default_textview_remove,
                0
            )
        }
    }

    /**
     * Midnight of selectedDate, or null when none is set.
     */
    fun getSelectedDateTime(): LocalDateTime? {
        return selectedDate?.atStartOfDay()
    }

    fun setInitialDate(initialDate: LocalDate) {
        currentDate = initialDate
        updateDisplay(initialDate, true)
    }

    fun setInitialDateTime(initialDate: LocalDateTime) {
        val date = initialDate.toLocalDate()
        currentDate = date
        updateDisplay(date, true)
    }

    /**
     * Affects only later updateDisplay calls: 5 March 2024 then shows as 03/05/2024.
     */
    fun useSlashDateFormat() {
        formatter =
            DateTimeFormatter.ofPattern("MM/dd/yyyy")
    }

    /**
     * Null clears the text and restores the calendar icon; with syncEndDate false, the end field
     * is left untouched.
     */
    fun updateDisplay(date: LocalDate?, syncEndDate: Boolean) {

        selectedDate = date

        if (date == null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_default_textview_calendar,
                0
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_default_textview_remove,
                0
            )
        }

        textView.text = date?.format(formatter)
        onDateSelected?.invoke(date)

        if (!syncEndDate) return

        hostFragment?.let { fragment ->

            val endDateTextView =
                fragment.fragment
                    .binding
                    .endDateTextView

            val endDatePicker =
                ChatHelpers.getDatePicker(endDateTextView)

            if (date == null) {
                setRangeStartToToday(endDatePicker)
            } else {

                // The end range starts at the chosen date with no upper limit, and its picker
                // opens at today.
                endDatePicker.rangeStartDate = date
                endDatePicker.rangeEndDate = null
                endDatePicker.currentDate = LocalDate.now()

                val currentEndDate =
                    endDatePicker.selectedDate

                // A start of 10 Mar with an end of 5 Mar moves the end to 10 Mar; an end of 12 Mar
                // is kept.
                if (currentEndDate == null ||
                    currentEndDate.isBefore(date)
                ) {
                    endDatePicker.setInitialDate(date)
                }
            }
        }
    }

    fun setOnDateSelectedListener(listener: (LocalDate?) -> Unit) {
        onDateSelected = listener
    }

    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // DatePicker months are zero-based. withMonth may clamp the day, then withDayOfMonth sets
        // the picked one: base 31 Jan 2024 with picked (2024, 1, 10) gives 29 Feb, then 10 Feb
        // 2024.
        currentDate = currentDate
            .withYear(year)
            .withMonth(month + 1)
            .withDayOfMonth(dayOfMonth)

        updateDisplay(currentDate, true)
    }

    companion object {

        /**
         * Caps the range at today, clears its start, and opens the picker at today; the selected
         * date and text stay as they are.
         */
        @JvmStatic
        fun setRangeEndToToday(binder: DateFieldBinder) {

            val today = LocalDate.now()

            binder.rangeStartDate = null
            binder.rangeEndDate = today
            binder.currentDate = today
        }

        /**
         * The range starts today with no upper limit, and the picker opens at today.
         */
        @JvmStatic
        fun setRangeStartToToday(binder: DateFieldBinder) {

            val today = LocalDate.now()

            binder.rangeStartDate = today
            binder.rangeEndDate = null
            binder.currentDate = LocalDate.now()
        }
    }
}
