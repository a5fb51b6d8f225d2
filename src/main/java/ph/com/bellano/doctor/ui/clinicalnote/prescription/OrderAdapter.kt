/*
 * Shows an editable list of MedicalOrder rows, each with one text field, and reports the orders
 * that have a name to inputChangeListener. onCreateViewHolder gives each OrderViewHolder a
 * callback that sends getFilledOrders() to the adapter's listener. onBindViewHolder moves the
 * field's PrescriptionTextWatcher, which it keeps in the view's tag, onto the row's current order.
 * inputChangeListener is read only when a holder callback runs, so it must be set before the first
 * callback fires.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.MedicalOrder
import ph.com.bellano.doctor.databinding.AdapterOrderBinding
import app.prescription.entry.PrescriptionTextWatcher

class OrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val orders = mutableListOf<MedicalOrder>()

    lateinit var inputChangeListener: (List<MedicalOrder>) -> Unit

    /**
     * Returns a new filtered list, so blank rows stay in orders but are never reported; with names
     * ["X-ray", ""], one order comes back.
     */
    fun getFilledOrders(): List<MedicalOrder> {
        return orders.filter { it.name.isNotEmpty() }
    }

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AdapterOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
            OrderViewHolder(
                this,
                inputChangeListener = {
                    inputChangeListener(getFilledOrders())
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderItem = orders[position]
        (holder as OrderViewHolder).run {
            (binding.orderEditText.tag as? PrescriptionTextWatcher)?.let {
                binding.orderEditText.removeTextChangedListener(it)
            }
            val watcher = PrescriptionTextWatcher(4, this, orderItem)
            binding.orderEditText.tag = watcher
            binding.orderEditText.addTextChangedListener(
                watcher
            )
            // The new watcher is already attached here, so it also sees the text set for this
            // row's own order.
            binding.orderEditText.setText(orderItem.name)
        }
    }
}
