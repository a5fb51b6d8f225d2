/*
 * Narrows the adapter's items in the background with its onFilter predicate, then publishes the
 * matches to the adapter on the UI thread and refreshes its views.
 */
package app.ui.dropdown

import android.widget.Filter

class DropdownFilter<T>(val adapter: MultilineArrayAdapter<T>) : Filter() {
  override fun performFiltering(interimValue: CharSequence?): FilterResults {
    val value = interimValue?.toString()
    val filterResults = FilterResults()
    // A null or empty query restores the full list instead of filtering.
    filterResults.values = when {
      value.isNullOrEmpty() -> adapter.items
      else -> adapter.items.filter { adapter.onFilter(value, it) }
    }
    return filterResults
  }

  @Suppress("UNCHECKED_CAST")
  override fun publishResults(interimValue: CharSequence?, filterResults: FilterResults) {
    adapter.filteredItems = filterResults.values as? List<T> ?: emptyList()
    adapter.notifyDataSetChanged()
  }
}
