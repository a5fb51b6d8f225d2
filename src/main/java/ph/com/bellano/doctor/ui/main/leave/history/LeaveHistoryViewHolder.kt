/*
 * Holder for one leave-history row, keeping its view binding so binding code reaches the row's
 * views directly.
 */
package ph.com.bellano.doctor.ui.main.leave.history

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterLeaveHistoryBinding

class LeaveHistoryViewHolder(val viewBinding: AdapterLeaveHistoryBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
