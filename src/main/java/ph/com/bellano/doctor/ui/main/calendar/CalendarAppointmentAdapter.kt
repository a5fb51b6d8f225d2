/*
 * Binds paged appointments to the calendar list rows and turns a row tap into a delivered
 * appointment. onCreateViewHolder gives each holder a callback that looks up the item at the
 * clicked position when the tap happens, so a row rebound to other data reports the new item.
 * onBindViewHolder styles each row from canBeAttended(), which chooses the ripple, the separator
 * and the happening-now label together.
 */
package ph.com.bellano.doctor.ui.main.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.callback.ValueCallback
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.AdapterCalendarAppointmentBinding
import extensions.formatTime

@Suppress("LocalVariableName")
internal class CalendarAppointmentAdapter(
    diffCallback: AppointmentComparator,
    val itemClickListener: ValueCallback<Appointment>,
) : PagingDataAdapter<Appointment, CalendarAppointmentViewHolder>(diffCallback) {

    /**
     * getItem can return null for a position whose page has not loaded yet, and such a row is left
     * unbound.
     */
    override fun onBindViewHolder(holder: CalendarAppointmentViewHolder, position: Int) {
        getItem(position)?.let { data ->
            holder.binding.run {
                // Applies different ripple based on the state of the appointment (i.e., in-progress or not).
                appointmentConstraintLayout.setBackgroundResource(
                    if (data.canBeAttended()) {
                        R.drawable.bg_list_highlighted_ripple
                    } else {
                        R.drawable.bg_list_default_ripple
                    }
                )

                // Applies different separators based on the state of the appointment.
                val separator = if (data.canBeAttended()) {
                    R.drawable.bg_list_highlighted_separator
                } else {
                    R.drawable.bg_list_default_separator
                }

                // The same drawable goes to separatorView and decorationView, so the two always
                // match the row's state.
                separatorView.setBackgroundResource(separator)
                decorationView.setBackgroundResource(separator)

                // Only the first row hides its separator, so lines appear only between rows:
                // position 0 gets GONE, and position 1 and later get VISIBLE.
                separatorView.visibility = if (holder.bindingAdapterPosition > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Set the patient's name.
                patientNameTextView.text = data.patient.fullName

                // Set the reason for visit.
                reasonTextView.text = data.reason.trim()
                // The reason is trimmed first, so a reason made only of spaces becomes empty and
                // its view is hidden instead of showing a blank line.
                reasonTextView.visibility = if (reasonTextView.text.length > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Set the time.
                scheduleTextView.text = formatTime(data.scheduleStartAt, "hh:mm a")
                // The time view is hidden when formatting produces an empty string.
                scheduleTextView.visibility = if (scheduleTextView.text.length > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                happeningNowTextView.visibility = if (data.canBeAttended()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarAppointmentViewHolder {
        return AdapterCalendarAppointmentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                // The lambda receives the holder's position at tap time, and a null item at that
                // position delivers nothing.
                CalendarAppointmentViewHolder(this) { position ->
                    getItem(position)?.let { itemClickListener.deliver(it) }
                }
            }
    }
}
