/*
 * Turns an appointment time into a localized relative label, either upcoming or missed, using
 * plural string resources. It compares the time with the current clock to choose the plural set.
 * It then walks units from years down to minutes and returns the first whose difference is at
 * least one. The upcoming branch uses elapsed ChronoUnit spans for years, months and days, while
 * the missed branch subtracts calendar fields directly; both use week and hour fields. A null time
 * yields an empty string.
 */
package appointment

import android.content.Context
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Locale
import ph.com.bellano.doctor.R
import app.view.ViewUtils

object AppointmentTimeFormatter {
    fun formatAppointmentTime(context: Context, time: LocalDateTime?): String{
        // Returns before touching context, so a null time needs no resources.
        if (time == null) return ""

        val currentDateTime = LocalDateTime.now()

        // A time equal to now is not after it, so it takes the missed branch and ends with a
        // zero-minute count.
        return if(currentDateTime.isBefore(time)) {
            // The clock is read again here, so the comparison uses an instant slightly later than
            // the one that chose the branch.
            val currentDateTime = LocalDateTime.now()

            // Units are checked from largest to smallest, and the first unit that differs by at
            // least one picks the label. Years and months are elapsed spans, days count calendar
            // dates and smaller units compare calendar fields.
            val yearDiff: Int = ChronoUnit.YEARS.between(currentDateTime, time).toInt()
            if (yearDiff >= 1) {
                return context.resources.getQuantityString(
                    R.plurals.appointment_happening_soon_in_years,
                    yearDiff,
                    yearDiff
                )
            }

            val monthDiff: Int = ChronoUnit.MONTHS.between(currentDateTime, time).toInt()
            if (monthDiff >= 1) {
                return context.resources.getQuantityString(
                    R.plurals.appointment_happening_soon_in_months,
                    monthDiff,
                    monthDiff
                )
            }

            // The week count is the number of locale week boundaries between the two dates, so the
            // default locale's first day of week affects it.
            val weekOfWeekBasedYear = WeekFields.of(Locale.getDefault()).weekOfWeekBasedYear()
            val weekDiff: Int = time.get(weekOfWeekBasedYear) - currentDateTime.get(weekOfWeekBasedYear)
            if (weekDiff >= 1) {
                return context.resources.getQuantityString(
                    R.plurals.appointment_happening_soon_in_weeks,
                    weekDiff,
                    weekDiff
                )
            }

            // Counting calendar dates means 23:00 today to 01:00 tomorrow gives 1 day, even though
            // only two hours pass.
            val dayDiff: Int = ChronoUnit.DAYS.between(currentDateTime.toLocalDate(), time.toLocalDate()).toInt()
            if (dayDiff >= 1) {
                return context.resources.getQuantityString(
                    R.plurals.appointment_happening_soon_in_days,
                    dayDiff,
                    dayDiff
                )
            }

            // The gap in whole epoch minutes decides the unit: 60 or more uses the hour plural,
            // and anything less uses minutes.
            val minuteDiff: Long = ViewUtils.toEpochMinutes(time) - ViewUtils.toEpochMinutes(currentDateTime)
            if (minuteDiff >= 60) {
                // Hours are the difference of hour-of-day fields, so 10:50 to 12:10 is 80 minutes
                // and gives 2.
                val hourDiff: Int = time.hour - currentDateTime.hour
                return context.resources.getQuantityString(
                    R.plurals.appointment_happening_soon_in_hour,
                    hourDiff,
                    hourDiff
                )
            }

            // Reached only for gaps under 60 minutes, so the Long fits an Int.
            return context.resources.getQuantityString(
                R.plurals.appointment_happening_soon_in_minute,
                minuteDiff.toInt(),
                minuteDiff.toInt()
            )

        } else {

            val currentDateTime = LocalDateTime.now()

            // Any past time in the previous calendar year gives 1, however few days have passed.
            val yearDiff: Int = currentDateTime.year - time.year
            if (yearDiff >= 1) {
                return context.resources.getQuantityString(
                    R.plurals.appointment_missed_in_years,
                    yearDiff,
                    yearDiff
                )
            }

            // Reached only when both times share a year, because the time is not after now, so
            // this difference is never negative.
            val monthDiff: Int = currentDateTime.month.value - time.month.value
            if (monthDiff >= 1) {
                return context.resources.getQuantityString(
                    R.plurals.appointment_missed_in_months,
                    monthDiff,
                    monthDiff
                )
            }

            val weekOfWeekBasedYear = WeekFields.of(Locale.getDefault()).weekOfWeekBasedYear()
            val weekDiff: Int = currentDateTime.get(weekOfWeekBasedYear) - time.get(weekOfWeekBasedYear)
            if (weekDiff >= 1) {
                return context.resources.getQuantityString(
                    R.plurals.appointment_missed_in_weeks,
                    weekDiff,
                    weekDiff
                )
            }

            // Year and month match here, so subtracting day-of-month counts calendar days within
            // that month.
            val dayDiff: Int = currentDateTime.dayOfMonth - time.dayOfMonth
            if (dayDiff >= 1) {
                return context.resources.getQuantityString(
                    R.plurals.appointment_missed_in_days,
                    dayDiff,
                    dayDiff
                )
            }

            // Reached only when the dates are the same day, so the hour-of-day subtraction below
            // is never negative.
            val minuteDiff: Long = ViewUtils.toEpochMinutes(currentDateTime) - ViewUtils.toEpochMinutes(time)
            if (minuteDiff >= 60) {
                // For example, 09:50 checked at 11:10 is 80 minutes and gives 2 hours.
                val hourDiff: Int = currentDateTime.hour - time.hour
                return context.resources.getQuantityString(
                    R.plurals.appointment_missed_in_hour,
                    hourDiff,
                    hourDiff
                )
            }

            // Covers gaps under 60 minutes, including 0 when the time equals the clock reading.
            return context.resources.getQuantityString(
                R.plurals.appointment_missed_in_minute,
                minuteDiff.toInt(),
                minuteDiff.toInt()
            )
        }
    }
}
