/*
 * Holds the medical file row binding so the adapter reaches fileNameTextView directly.
 */
package ph.com.bellano.doctor.ui.main.appointment.file

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterMedicalFileBinding

class AppointmentFileViewHolder(val binding: AdapterMedicalFileBinding) :
    RecyclerView.ViewHolder(binding.root)
