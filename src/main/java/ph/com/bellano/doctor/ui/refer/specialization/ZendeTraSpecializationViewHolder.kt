/*
 * Holds the inflated row binding so the adapter can reach its icon and label views.
 */
package ph.com.bellano.doctor.ui.refer.specialization

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterZendeTraSpecializationBinding

class ZendeTraSpecializationViewHolder (val viewBinding: AdapterZendeTraSpecializationBinding
) : RecyclerView.ViewHolder(viewBinding.root)
