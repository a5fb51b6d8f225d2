/*
 * Holds a row's view binding so the adapter can reach its text views directly.
 */
package ph.com.bellano.doctor.ui.history.consultation

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterRecordConsultationHistoryBinding

class ConsultationHistoryViewHolder(
    val binding: AdapterRecordConsultationHistoryBinding
) : RecyclerView.ViewHolder(binding.root)
