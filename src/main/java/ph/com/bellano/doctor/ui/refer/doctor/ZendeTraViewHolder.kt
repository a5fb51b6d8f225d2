/*
 * Holds a row's generated view binding so the adapter can reach its views.
 */
package ph.com.bellano.doctor.ui.refer.doctor

import androidx.recyclerview.widget.RecyclerView

import ph.com.bellano.doctor.databinding.AdapterZendeTraBinding

class ZendeTraViewHolder(val binding: AdapterZendeTraBinding) :
    RecyclerView.ViewHolder(binding.root)
