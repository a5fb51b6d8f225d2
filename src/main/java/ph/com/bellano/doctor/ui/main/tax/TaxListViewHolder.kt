/*
 * ViewHolder that keeps the tax row binding so the adapter can fill its views.
 */
package ph.com.bellano.doctor.ui.main.tax

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterTax2307Binding

class TaxListViewHolder(
    val binding: AdapterTax2307Binding
) : RecyclerView.ViewHolder(binding.root)
