package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import java.util.Locale

import app.model.Hmo

class HmoComparator: DiffUtil.ItemCallback<Hmo>() {
    override fun areItemsTheSame(oldItem: Hmo, newItem: Hmo): Boolean {
        // Items match by name ignoring case, as specializations match by label.
        return oldItem.name.lowercase(Locale.ROOT) == newItem.name.lowercase(Locale.ROOT)
    }

    override fun areContentsTheSame(oldItem: Hmo, newItem: Hmo): Boolean {
        return oldItem == newItem
    }
}
