/*
 * Shows Doctor rows in a RecyclerView, each with a Glide-loaded avatar, a full name, a specialty
 * line and an experience line, and passes the tapped Doctor to the ValueCallback given at
 * construction. The owner fills the public items list and must notify the adapter itself. Binding
 * and taps both read items by position with getOrNull, so a missing position binds or delivers
 * nothing.
 */
package ph.com.bellano.doctor.ui.refer.doctor

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.callback.ValueCallback

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.Doctor
import ph.com.bellano.doctor.databinding.AdapterZendeTraBinding

import extensions.setOnSafeClickListener as debounceClick

class ZendeTraAdapter(private val listener: ValueCallback<Doctor>) :
    RecyclerView.Adapter<ZendeTraViewHolder>() {

    val items = ArrayList<Doctor>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ZendeTraViewHolder, position: Int) {
        holder.bind(items.getOrNull(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ZendeTraViewHolder(
        AdapterZendeTraBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_refer_doctor, parent, false)
        )
    ).apply {
        // The listener is set once per holder and reads bindingAdapterPosition at tap time, so a
        // recycled holder reports its current row, and getOrNull skips taps while the position is
        // NO_POSITION (-1).
        itemView.debounceClick {
            items.getOrNull(bindingAdapterPosition)?.let { listener.deliver(it) }
        }
    }

    private fun ZendeTraViewHolder.bind(item: Doctor?) {
        // A null item leaves the holder's previous contents in place.
        item?.apply {
            binding.doctorImageView.apply {

                val imageUrl =
                    "https://gateway.example/api/v2/app/portal/public/files/image/retrieve?container=doctors-onboarding&path=${
                        profilePicturePath}"

                // The same round placeholder shows while loading and if the load fails.
                Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder_avatar_round)
                    .error(R.drawable.placeholder_avatar_round)
                    .into(this)
            }
            binding.doctorTextView.text = getFullName()
            binding.specialtyTextView.apply {
                text = specialties.joinToString(", ")
                // An empty specialties list joins to an empty string, which hides the line.
                visibility = if (text.isNotEmpty()) VISIBLE else GONE
            }
            binding.experienceTextView.apply {
                // Zero or negative years give empty text and a hidden view, while 3 picks the
                // plural form with 3 substituted.
                text = if(experienceInYears > 0)
                    binding.root.context.resources.getQuantityString(
                        R.plurals.refer_doctor_experience,
                        experienceInYears,
                        experienceInYears
                    )
                else ""
                visibility = if(text.trim().isNotEmpty()) VISIBLE else GONE
            }
        }
    }

}
