/*
 * Holds one order row's binding and the adapter's callback that reports the current filled orders.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterOrderBinding

class OrderViewHolder(
    val binding: AdapterOrderBinding,
    val inputChangeListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
}
