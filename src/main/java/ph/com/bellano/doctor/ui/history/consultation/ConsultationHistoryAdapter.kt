/*
 * Shows paged appointments as rows with the doctor's full name and the schedule start date, and
 * routes taps on each row's note, certificate, prescription and order links to a
 * ConsultationHistoryListener. Views are bound per position in onBindViewHolder. Click handlers
 * are wired once per holder in onCreateViewHolder and look up the row's current appointment when
 * tapped.
 */
package ph.com.bellano.doctor.ui.history.consultation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import consultation.history.ConsultationHistoryListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.AdapterRecordConsultationHistoryBinding
import extensions.formatDate
import extensions.setOnSafeClickListener as setClickListener

class ConsultationHistoryAdapter(
    diffCallback: AppointmentComparator,
    val consultationHistoryListener: ConsultationHistoryListener
) : PagingDataAdapter<Appointment, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ConsultationHistoryViewHolder).apply {
            // getItem also reports the accessed position to paging, which can trigger the next
            // page load. It returns null for a placeholder, and the early return leaves the
            // holder's views as they were last bound.
            val appointment = getItem(position) ?: return

            binding.apply {
                doctorTextView.text = appointment.doctor.getFullName()
                // The pattern gives a four-digit year, then a two-digit month and day, separated
                // by hyphens.
                dateTextView.text = appointment.scheduleStartAt.formatDate("yyyy-MM-dd")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adapterViewResource = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_record_consultation_history,
            parent,
            false
        )
        val bindingView =
            AdapterRecordConsultationHistoryBinding.bind(adapterViewResource)
        return ConsultationHistoryViewHolder(bindingView).apply {
            binding.noteTextView.setClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or its
                // position awaits an update, so such taps are ignored, as is a null placeholder
                // item. The three links below repeat the same lookup.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it) }?.let(consultationHistoryListener::showNote)
            }
            binding.certificateTextView.setClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it) }?.let(consultationHistoryListener::showMedicalCertificate)
            }
            binding.prescriptionTextView.setClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it) }?.let(consultationHistoryListener::showPrescription)
            }
            binding.orderTextView.setClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it) }?.let(consultationHistoryListener::showDoctorsOrder)
            }
        }
    }
}
