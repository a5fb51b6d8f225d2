/*
 * Holds a header row's binding and editable flag. Its context is read from the root view on each
 * access and is never stored.
 */
package ph.com.bellano.doctor.ui.main.schedule.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterScheduleHeaderBinding

class ScheduleHeaderViewHolder(
    val binding: AdapterScheduleHeaderBinding,
    val isEditable: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    val context: Context
        get() = binding.root.context
}
