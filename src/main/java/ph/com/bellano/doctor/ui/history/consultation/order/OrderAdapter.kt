/*
 * Shows a list of medical orders, one row per item, by inflating a row binding and putting each
 * order's name into its text view.
 */
package ph.com.bellano.doctor.ui.history.consultation.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.MedicalOrder
import ph.com.bellano.doctor.databinding.AdapterHistoryOrderBinding

class OrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the owning dialog, which must call a notify method after changing it; the adapter
     * itself never modifies it.
     */
    val items = ArrayList<MedicalOrder>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OrderViewHolder
        val order = items[position]
        viewHolder.binding.orderTextView.text = order.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterHistoryOrderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderViewHolder(binding)
    }
}
