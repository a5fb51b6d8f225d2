/*
 * Holds the file row binding so the adapter can set its views directly.
 */
package ph.com.bellano.doctor.ui.communication.file

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterOnCallPatientFileBinding

class OnCallPatientFileViewHolder(val binding: AdapterOnCallPatientFileBinding) : RecyclerView.ViewHolder(binding.root)
