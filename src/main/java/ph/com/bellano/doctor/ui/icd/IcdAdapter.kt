/*
 * Paged adapter for ICD-10 rows that creates IcdViewHolder rows and hands each the click callback
 * it was given. Diffing uses the IcdComparator passed in.
 */
package ph.com.bellano.doctor.ui.icd

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import app.model.Icd10
import ph.com.bellano.doctor.data.comparator.IcdComparator
import ph.com.bellano.doctor.databinding.AdapterIcdBinding

class IcdAdapter(diffCallback: IcdComparator, private val itemClickListener: ValueCallback<Icd10>)
    : PagingDataAdapter<Icd10, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterIcdBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Every holder gets the same callback, which IcdActivity implements as deliver.
        return IcdViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as IcdViewHolder
        // A null placeholder leaves the holder's item and texts from its last bind.
        getItem(position)?.let {
            // The item is stored on the holder as well as drawn, so the holder's item field always
            // matches the row on screen.
            viewHolder.item = it
            viewHolder.bind(it)
        }
    }
}
