/*
 * Fills the shared appointment detail card used by every row type. Each subclass binds its own
 * layout and passes the embedded detail binding to the static helper. The helper sets the patient
 * name, an age/gender line, the trimmed reason and the formatted schedule, and hides each optional
 * line when its text is empty.
 */
package ph.com.bellano.doctor.ui.main.appointment.list.viewholder

import android.view.View
import androidx.cardview.widget.CardView
import app.callback.ValueCallback
import ph.com.bellano.doctor.common.adapter.BaseViewHolder
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.ItemAppointmentDetailBinding
import extensions.formatDate

abstract class AppointmentBaseViewHolder(
    view: CardView,
    itemClickListener: ValueCallback<Appointment>
) : BaseViewHolder<Appointment>(view, itemClickListener) {

    companion object {
        /**
         * Lives in the companion object, so it works on any layout that embeds the detail binding
         * and does not depend on a holder instance.
         */
        fun bindDetails(detailViewBinding: ItemAppointmentDetailBinding, item: Appointment) {
            // Show patient name and age/gender
            detailViewBinding.patientNameTextView.text = item.patient.fullName
            val age = item.patient.age ?: 0
            val gender = item.patient.gender ?: ""
            var sample = ""
            // This builds, for example, "34yo | Female", "34yo" or "Female". A null or
            // non-positive age counts as absent, and when both values are absent the text stays
            // empty and the line is hidden.
            if (age > 0 && gender.isNotEmpty()) sample = "${age}yo | ${gender}"
            else if (age > 0) sample = "${age}yo"
            else if (gender.isNotEmpty()) sample = gender

            detailViewBinding.ageGenderTextView.run {
                text = sample
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }

            sample = item.reason
            // Trimming before the emptiness check means a reason made only of whitespace hides the
            // view.
            sample = sample.trim()

            detailViewBinding.reasonTextView.run {
                text = sample
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Show appointment details
            val formattedScheduleDate = item.scheduleStartAt.formatDate("MMM dd, yyyy hh:mm a")

            detailViewBinding.scheduleTextView.run {
                text = formattedScheduleDate
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
