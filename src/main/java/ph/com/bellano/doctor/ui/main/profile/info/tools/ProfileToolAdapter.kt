/*
 * Shows a list of profile tools, each row an icon and a title loaded from the item's resource IDs,
 * and passes the tapped tool to a menu handler. Callers fill the public items list, and no change
 * notifications are sent from here, so whoever edits the list must notify the adapter. Each row's
 * click listener is attached once, when the holder is created, and looks up the item by the
 * holder's position at tap time, so it stays correct when a holder is rebound to another row.
 */
package ph.com.bellano.doctor.ui.main.profile.info.tools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import extensions.setOnSafeClickListener as onClick
import app.profile.coroutines.ProfileMenuHandler
import profile.tools.ProfileTool
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.AdapterProfileToolBinding

class ProfileToolAdapter(
    listener: ProfileMenuHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The handler is stored as a ValueCallback<Any?>, so its deliver method takes the tapped
     * ProfileTool directly.
     */
    private val listener: ValueCallback<Any?> = listener

    val items = ArrayList<ProfileTool>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ProfileToolViewHolder).binding.run {
            items.getOrNull(position)?.also { item ->
                profileToolImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        item.iconResId
                    )
                )
                profileToolTextView.text = root.context.getString(
                    item.titleResId
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = AdapterProfileToolBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ProfileToolViewHolder(binding)
        holder.binding.run {
            // absoluteAdapterPosition is read on each tap, and it is -1 while a row is being
            // removed; getOrNull then returns null, so nothing is delivered.
            root.onClick {
                (items.getOrNull(holder.absoluteAdapterPosition)
                        as? ProfileTool)?.also(listener::deliver)
            }
        }
        return holder
    }
}
