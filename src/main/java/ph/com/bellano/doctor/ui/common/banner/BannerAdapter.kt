/*
 * Shows banner images in a RecyclerView. onCreateViewHolder inflates each row and wires a
 * debounced click that reports the row position to bannerClickListener. onBindViewHolder loads
 * that position's URL with Glide. Callers fill imageUrls and must notify the adapter themselves.
 */
package ph.com.bellano.doctor.ui.common.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ph.com.bellano.doctor.databinding.AdapterBannerBinding
import app.view.ViewUtils

internal class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val imageUrls = ArrayList<String>()
    var bannerClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder returns a BannerViewHolder for every view type.
        holder as BannerViewHolder
        imageUrls.getOrNull(position)?.let { BannerUrl ->
            with(holder.binding) {
                Glide.with(bannerImageView).load(BannerUrl).into(bannerImageView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(AdapterBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            ViewUtils.onClickDebounce(itemView) {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Reports the click only while the row still has a URL, so a click after the
                    // list shrank does nothing.
                    imageUrls.getOrNull(position)?.let {
                        bannerClickListener?.invoke(position)
                    }
                }
            }
        }
    }
}
