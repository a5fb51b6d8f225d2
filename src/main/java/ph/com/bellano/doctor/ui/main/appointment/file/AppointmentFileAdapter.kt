/*
 * Paged list adapter that shows each medical file's filename and hands the tapped file to the
 * click callback. PagingDataAdapter's getItem can return null for placeholders, so both binding
 * and clicks skip null items.
 */
package ph.com.bellano.doctor.ui.main.appointment.file

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.MedicalFileComparator
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.databinding.AdapterMedicalFileBinding
import extensions.setOnSafeClickListener as onClick

class AppointmentFileAdapter(
    diffCallback: MedicalFileComparator,
    val itemClickListener: ValueCallback<MedicalFile>
) :
    PagingDataAdapter<MedicalFile, AppointmentFileViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentFileViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_medical_file, parent, false)
        val binding = AdapterMedicalFileBinding.bind(view)
        return AppointmentFileViewHolder(binding).apply {
            // The listener is set once per holder and reads the position at click time, so it
            // follows items that move. NO_POSITION appears while a holder is being removed or is
            // not yet laid out, and the click is then dropped.
            itemView.onClick {
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let { file ->
                    itemClickListener.deliver(file)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: AppointmentFileViewHolder, position: Int) {
        getItem(position)?.let {
            holder.binding.fileNameTextView.setText(it.filename)
        }
    }
}
