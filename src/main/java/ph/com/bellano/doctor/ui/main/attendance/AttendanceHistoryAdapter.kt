/*
 * Binds paged attendance records into history rows that show the date, time in, time out and total
 * worked time. Items are diffed with the given AttendanceComparator. Each row holder is an
 * AttendanceHistoryViewHolder built from the inflated row layout, and onBindViewHolder relies on
 * that when it casts.
 */
package ph.com.bellano.doctor.ui.main.attendance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.model.Attendance
import java.time.Duration
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AttendanceComparator
import ph.com.bellano.doctor.databinding.AdapterAttendanceHistoryBinding
import extensions.formatDate as formatDateToString
import extensions.formatDate as formatToString

class AttendanceHistoryAdapter(
    diffCallback: AttendanceComparator
) :
    PagingDataAdapter<Attendance, ViewHolder>(
        diffCallback
    ) {

    private companion object {
        private const val DEFAULT_TIME_PATTERN = "hh:mm a"
        private const val DEFAULT_DATE_PATTERN = "MMM dd"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = AttendanceHistoryViewHolder(
        AdapterAttendanceHistoryBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_attendance_history, parent, false)
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item, such as a placeholder not yet loaded, leaves the row unchanged.
        getItem(position)?.let {
            with((holder as AttendanceHistoryViewHolder).binding) {
                dateTextView.text = it.date.formatDateToString(DEFAULT_DATE_PATTERN)

                timeInTextView.text = it.timeIn.formatToString(DEFAULT_TIME_PATTERN)

                // A record with no time out shows an empty string, and its total below is zero.
                timeOutTextView.text = it.timeOut?.formatToString(DEFAULT_TIME_PATTERN) ?: String()

                // Dropping seconds and nanoseconds makes the total match the shown minutes. For
                // example, 08:15:50 to 17:05:10 becomes 08:15 to 17:05, which is 530 minutes
                // rather than 529.
                val timeIn = it.timeIn.withSecond(0).withNano(0)
                val timeOut = it.timeOut?.withSecond(0)?.withNano(0)
                val totalTimeInMinutes = timeOut?.let { Duration.between(timeIn, timeOut).toMinutes() } ?: 0L
                // Integer division and remainder split the minutes, so 530 gives 8 and 50. Each
                // count picks its plural form as an Int and is also passed as the format value.
                val totalTimeInHours = totalTimeInMinutes / 60
                val totalTimeInRemainingMinutes = totalTimeInMinutes % 60
                totalTextView.text =
                    root.context.getString(
                        R.string.attendance_history_total_hours_format,
                        root.context.resources.getQuantityString(
                            R.plurals.attendance_history_total_time_hour, totalTimeInHours.toInt(), totalTimeInHours),
                        root.context.resources.getQuantityString(
                            R.plurals.attendance_history_total_time_minute, totalTimeInRemainingMinutes.toInt(), totalTimeInRemainingMinutes))
            }
        }
    }
}
