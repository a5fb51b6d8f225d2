/*
 * Lists countries in a RecyclerView. Each row shows a flag that Glide loads from a drawable found
 * by resource name, a "Name (ISO)" label and the dialing code. The click handler is attached once
 * per view holder when it is created, not on every bind. It passes the country at the holder's
 * current position to the callback.
 */
package ph.com.bellano.doctor.ui.common.countrycode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.callback.ValueCallback
import app.util.getDrawableByName
import extensions.setOnSafeClickListener as onClickAction

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.CountryInfo
import ph.com.bellano.doctor.databinding.AdapterCountryCodeBinding


class CountryCodeAdapter(private val data: List<CountryInfo>, private val clickListener: ValueCallback<CountryInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CountryCodeViewHolder.
        with(holder as CountryCodeViewHolder) {
            val countryInfo = data[position]
            binding.apply {
                // The gray color shows while the flag loads and when it fails to load.
                Glide.with(root.context)
                    .load(binding.root.context.getDrawableByName(countryInfo.resourceName))
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.color.gray_3D3)
                    .error(R.color.gray_3D3)
                    .into(flagImageView)

                // A country named "Philippines" with isoAlpha "ph" gives "Philippines (PH)".
                val iso = countryInfo.name + " (" + countryInfo.isoAlpha.uppercase() + ")"
                countryNameTextView.text = iso
                countryCodeTextView.text = countryInfo.countryCode
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterCountryCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = CountryCodeViewHolder(binding)
        // The position is read at click time, so the callback gets the row's current item.
        // getOrNull skips the click when the position is NO_POSITION (-1) or out of range.
        viewHolder.itemView.onClickAction { data.getOrNull(viewHolder.bindingAdapterPosition)?.let { clickListener.deliver(it) } }
        return viewHolder
    }

}
