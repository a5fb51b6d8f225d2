/*
 * Shows paged TaxFile rows with each file's creation date and name, and passes the tapped item to
 * the callback given at construction. TaxFileComparator decides which rows changed between pages.
 */
package ph.com.bellano.doctor.ui.main.tax

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import extensions.formatDate
import extensions.setOnSafeClickListener as setClickListener
import java.time.Instant
import java.time.ZoneId
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.TaxFileComparator
import ph.com.bellano.doctor.data.model.TaxFile
import ph.com.bellano.doctor.databinding.AdapterTax2307Binding

class TaxListAdapter(
    diffCallback: TaxFileComparator,
    private val itemClickListener: ValueCallback<Any>,
) : PagingDataAdapter<TaxFile, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders, which leaves the row unchanged. The cast holds
        // because onCreateViewHolder only makes TaxListViewHolder.
        getItem(position)?.let { (holder as TaxListViewHolder).binding.apply {
            // createdAt is read as epoch seconds in the device zone, so 0 shows as 01/01/1970 in
            // UTC but as 12/31/1969 west of it.
            dateTextView.text = Instant.ofEpochSecond(it.createdAt)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime().formatDate("MM/dd/yyyy")
            nameTextView.text = it.filename
        }}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_tax_2307, parent, false)
        return TaxListViewHolder(AdapterTax2307Binding.bind(view)).apply {
            itemView.setClickListener {
                // The position is read at click time. NO_POSITION and null items are skipped.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let { item -> itemClickListener.deliver(item) }
            }
        }
    }

}
