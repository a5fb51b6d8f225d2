/*
 * Lists the names of picked files and lets each row remove its own file. The adapter owns the
 * mutable files list, and each view holder gets a callback that removes the entry at the position
 * it reports and notifies the RecyclerView of just that removal. Code that changes files directly
 * must notify the adapter itself.
 */
package ph.com.bellano.doctor.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import extensions.setOnSafeClickListener as safeClick
import java.io.File
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.AdapterMultiFileBinding

class MultiFileSelectedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val files = ArrayList<File>()

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MultiFileSelected
        files[position].also { file ->
            holder.binding.filenameTextView.text = file.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterMultiFileBinding.inflate(inflater, parent, false)
        return MultiFileSelected(binding) { clickedPosition ->
            files.removeAt(clickedPosition)
            // notifyItemRemoved shifts the later rows without rebinding them.
            notifyItemRemoved(clickedPosition)
        }
    }

    class MultiFileSelected(val binding: AdapterMultiFileBinding, val removeListener: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at click time rather than bind time, so it is still correct
            // after earlier rows have been removed.
            binding.removeImageView.safeClick { removeListener(bindingAdapterPosition) }
        }
    }
}
