/*
 * Generic RecyclerView adapter that shows items as chips with a close icon, holding its list in an
 * AsyncListDiffer driven by the given item callback. Every change copies the current list, edits
 * the copy and passes it to submitItems; the differ compares it with the old list in the
 * background and then posts the row updates. Chip labels come from onBindName.
 */
package ph.com.bellano.doctor.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import extensions.setOnSafeClickListener as safeClick
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ItemCustomChipBinding

class ChipCustomAdapter<T : Any>(
    private val diffUtil: DiffUtil.ItemCallback<T>,
    private val onBindName: (T) -> String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, diffUtil)

    val currentItems
        get() = differ.currentList

    fun addItem(item: T) {
        // The differ's current list is read-only, so every change works on a fresh copy and
        // submits that new instance.
        val current = currentItems.toMutableList()
        // Any entry the callback calls the same item is dropped and the new one is appended, so
        // re-adding moves it to the end: adding B to [A, B, C] gives [A, C, B].
        val index = current.indexOfFirst { diffUtil.areItemsTheSame(it, item) }
        if (index != -1) {
            current.removeAt(index)
        }
        current.add(item)
        submitItems(current)
    }

    fun submitItems(newData: List<T>) {
        differ.submitList(newData)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChipCustomAdapter<T>.AdapterViewHolder
        // getOrNull leaves the label unchanged when position is past the current list.
        differ.currentList.getOrNull(position)?.let {
            holder.binding.nameTextView.text = onBindName(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCustomChipBinding.inflate(inflater, parent, false)
        return AdapterViewHolder(binding)
    }

    inner class AdapterViewHolder(
        val binding: ItemCustomChipBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.closeImageView.safeClick {
                val clickedPosition = bindingAdapterPosition
                val current = differ.currentList.toMutableList()
                // The position is read when the click happens, and the new list shows once the
                // differ has finished.
                current.removeAt(clickedPosition)
                submitItems(current)
            }
        }
    }
}
