/*
 * Holds the inflated banner row binding so BannerAdapter can reach its image view.
 */
package ph.com.bellano.doctor.ui.common.banner

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterBannerBinding

internal class BannerViewHolder(val binding: AdapterBannerBinding) : RecyclerView.ViewHolder(binding.root)
