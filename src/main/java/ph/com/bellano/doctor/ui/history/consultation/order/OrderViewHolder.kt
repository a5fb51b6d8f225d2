/*
 * Holds a row's inflated binding so the adapter can reach its views when binding an order.
 */
package ph.com.bellano.doctor.ui.history.consultation.order

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterHistoryOrderBinding

class OrderViewHolder(val binding: AdapterHistoryOrderBinding): RecyclerView.ViewHolder(binding.root)
