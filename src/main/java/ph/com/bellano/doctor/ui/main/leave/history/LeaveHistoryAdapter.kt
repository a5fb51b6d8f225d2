/*
 * Shows a paged list of leaves as rows with a type label, a date range and a status, and hands a
 * clicked row's leave to the callback given at construction. Paging supplies the items, and the
 * comparator passed to the base adapter decides item identity and changes. A null item is a
 * not-yet-loaded placeholder, and its row is left unbound.
 */
package ph.com.bellano.doctor.ui.main.leave.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import app.model.Leave
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.LeaveComparator
import ph.com.bellano.doctor.databinding.AdapterLeaveHistoryBinding
import extensions.normalizeWhitespace
import extensions.formatDate
import extensions.setOnSafeClickListener as setClickListener

class LeaveHistoryAdapter(
    diffCallback: LeaveComparator,
    val adapterItemClickListener: ValueCallback<Leave>
) :
    PagingDataAdapter<Leave, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemView: View =
            layoutInflater.inflate(R.layout.adapter_leave_history, parent, false)
        val binding: AdapterLeaveHistoryBinding = AdapterLeaveHistoryBinding.bind(itemView)
        val hourlyRateHistoryViewHolder = LeaveHistoryViewHolder(binding)
        // The position is read when the click happens rather than captured here, because rows are
        // reused and can move. A click on a row with NO_POSITION or a null item is ignored.
        hourlyRateHistoryViewHolder.itemView.setClickListener {
            val position = hourlyRateHistoryViewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) getItem(position)?.let { adapterItemClickListener.deliver(it) }
        }
        return hourlyRateHistoryViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates LeaveHistoryViewHolder.
        val viewHolder = holder as LeaveHistoryViewHolder
        val item: Leave? = getItem(position)
        // When the item is null, a recycled row keeps the text from its previous binding.
        if (item != null) {
            val binding: AdapterLeaveHistoryBinding = viewHolder.viewBinding
            binding.titleTextView.text = item.getTypeLabel()
            // Both dates use MM/dd/yyyy and fill the format string's two arguments, start first
            // and end second.
            binding.dateTextView.text = binding.root.context.getString(
                R.string.profile_leave_date_format,
                item.startDate.formatDate("MM/dd/yyyy"),
                item.endDate.formatDate("MM/dd/yyyy")
            )
            binding.statusTextView.text = item.status.normalizeWhitespace()
        }

    }
}
