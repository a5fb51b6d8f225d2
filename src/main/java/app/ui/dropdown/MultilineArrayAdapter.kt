/*
 * Shows items as single text rows in a dropdown and keeps a filtered view of them. The
 * DropdownFilter returned by getFilter writes filteredItems, and getCount, getItem and both view
 * methods read from it rather than from items, so the passed list stays the unfiltered source.
 * Rows are recycled through a holder stored in each view's tag.
 */
package app.ui.dropdown

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.core.content.ContextCompat
import ph.com.bellano.doctor.R

class MultilineArrayAdapter<T>(
  context: Context,
  val items: List<T>,
  val highlightFirst: Boolean,
  val onBindName: (T) -> String,
  val onFilter: (query: CharSequence, T) -> Boolean,
) : ArrayAdapter<T>(context, R.layout.adapter_dropdown_item_multiline, R.id.textView, items) {

  /**
   * Starts as the full list and is replaced whenever a filter pass publishes.
   */
  var filteredItems: List<T> = items
  private val gravity: Int = Gravity.START

  /**
   * The index is within the filtered list, or -1 if no filtered item matches.
   */
  fun indexOfFirstMatch(predicate: (T) -> Boolean): Int {
    return filteredItems.indexOfFirst(predicate)
  }

  override fun getCount(): Int {
    return filteredItems.size
  }

  override fun getItem(position: Int): T? {
    return filteredItems.getOrNull(position)
  }

  override fun getFilter(): Filter {
    return DropdownFilter(this)
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val viewHolder = viewHolderOf(convertView)
    bindViewHolder(viewHolder, position)
    return viewHolder.root
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    val viewHolder = viewHolderOf(convertView)
    bindViewHolder(viewHolder, position)
    return viewHolder.root
  }

  /**
   * Reuses the holder cached in a recycled view's tag; otherwise inflates a fresh row and caches
   * its holder there.
   */
  private fun viewHolderOf(convertView: View?): DropdownViewHolder {
    val saved = convertView?.tag
    if (saved is DropdownViewHolder) {
      return saved
    }
    val covered = LayoutInflater.from(context).inflate(R.layout.adapter_dropdown_item_multiline, null, false)
    return DropdownViewHolder(covered).also { it.root.tag = it }
  }

  private fun bindViewHolder(viewHolder: DropdownViewHolder, position: Int) {
    // Out-of-range positions leave the view unbound.
    val item = filteredItems.getOrNull(position) ?: return
    viewHolder.textView.text = onBindName(item)
    viewHolder.textView.setTextColor(
      when {
        // Position 0 is the first filtered row, so after filtering the highlight moves to the top
        // match.
        position == 0 && highlightFirst -> ContextCompat.getColor(viewHolder.root.context, R.color.gray_BBB)
        else -> ContextCompat.getColor(viewHolder.root.context, R.color.gray_D7D)
      },
    )
    viewHolder.textView.gravity = gravity
  }
}
