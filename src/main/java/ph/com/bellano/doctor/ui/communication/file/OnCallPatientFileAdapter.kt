/*
 * Renders paged MedicalFile rows and reports taps to a ValueCallback. MedicalFileComparator diffs
 * the items. Each row shows the file name, the download size or progress, and a view or download
 * icon chosen by isDownloaded.
 */
package ph.com.bellano.doctor.ui.communication.file

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import extensions.formatByteSize
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.MedicalFileComparator
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.databinding.AdapterOnCallPatientFileBinding
import extensions.setOnSafeClickListener as onClick

class OnCallPatientFileAdapter(
    diffCallback: MedicalFileComparator,
    private val itemClickListener: ValueCallback<MedicalFile>,
) : PagingDataAdapter<MedicalFile, OnCallPatientFileViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnCallPatientFileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_on_call_patient_file, parent, false)
        val binding = AdapterOnCallPatientFileBinding.bind(view)
        val viewHolder = OnCallPatientFileViewHolder(binding)

        // The listener is attached once per holder and looks up the item when the tap happens, so
        // a recycled holder reports its current item. Taps while the holder has no position, or on
        // a null placeholder, are ignored.
        viewHolder.itemView.onClick {
            viewHolder.absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let { item ->
                itemClickListener.deliver(item)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: OnCallPatientFileViewHolder, position: Int) {
        // getItem returns null for placeholders, and then nothing in the row is set.
        getItem(position)?.let { item ->
            with(holder.binding) {
                nameTextView.text = item.filename

                val downloaded = item.downloadBytes
                val total = item.downloadBytesTotal

                // A partial download shows both sizes with their spaces removed, so a size
                // formatted as "1.2 MB" becomes "1.2MB" in the progress string.
                sizeTextView.text = if (downloaded < total) {
                    sizeTextView.context.getString(
                        R.string.on_call_patient_files_download_progress,
                        formatByteSize(downloaded).replace(" ", ""),
                        formatByteSize(total).replace(" ", ""),
                    )
                } else {
                    formatByteSize(downloaded)
                }
                // The size line is hidden while no bytes have been downloaded, even when the total
                // is known.
                sizeTextView.isVisible = downloaded > 0L

                downloadImageView.setImageResource(
                    if (item.isDownloaded) R.drawable.ic_on_call_patient_file_view
                    else R.drawable.ic_on_call_patient_file_download
                )
            }
        }
    }
}
