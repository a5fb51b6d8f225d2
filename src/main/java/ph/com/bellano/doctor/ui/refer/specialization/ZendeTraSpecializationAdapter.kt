/*
 * Shows paged specializations as rows of icon and label, and reports a tapped row's item to the
 * callback given at construction. Paging hands out items through getItem, which can return null
 * for slots not loaded yet, so both binding and click handling skip a null item.
 */
package ph.com.bellano.doctor.ui.refer.specialization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import app.model.Specialization
import com.bumptech.glide.Glide
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.SpecializationComparator
import ph.com.bellano.doctor.databinding.AdapterZendeTraSpecializationBinding
import extensions.setOnSafeClickListener as setThrottledClickListener

class ZendeTraSpecializationAdapter(diffCallback: SpecializationComparator, private val clickListener: ValueCallback<Specialization>) :
   PagingDataAdapter<Specialization, ZendeTraSpecializationViewHolder>(diffCallback) {

   override fun onCreateViewHolder(
      parent: ViewGroup, viewType: Int
   ): ZendeTraSpecializationViewHolder {
      val holder = ZendeTraSpecializationViewHolder(
         AdapterZendeTraSpecializationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
         )
      )
      // The listener is set once per holder, so it reads the position at click time; a recycled
      // holder then reports the item it currently shows, and NO_POSITION means the row has already
      // left the adapter.
      holder.itemView.setThrottledClickListener {
         val position = holder.bindingAdapterPosition
         if (position != RecyclerView.NO_POSITION) {
            getItem(position)?.let { item -> clickListener.deliver(item) }
         }
      }
      return holder
   }


   override fun onBindViewHolder(holder: ZendeTraSpecializationViewHolder, position: Int) {
      val item = getItem(position) ?: return
      with(holder.viewBinding) {
         // The same drawable shows while the image loads and when loading fails.
         Glide.with(iconImageView)
            .load(item.imagePath)
            .placeholder(R.drawable.ic_doctor_filter_specialty)
            .error(R.drawable.ic_doctor_filter_specialty)
            .into(iconImageView)
         nameTextView.text = item.label
      }

   }
}
