package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import java.util.Locale

import app.model.Hospital

class HospitalComparator: DiffUtil.ItemCallback<Hospital>() {
    override fun areItemsTheSame(oldItem: Hospital, newItem: Hospital): Boolean {
        // Items match by name ignoring case, as specializations match by label.
        return oldItem.name.lowercase(Locale.ROOT) == newItem.name.lowercase(Locale.ROOT)
    }

    override fun areContentsTheSame(oldItem: Hospital, newItem: Hospital): Boolean {
        return oldItem == newItem
    }
}
