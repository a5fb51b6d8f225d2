package listview

import androidx.recyclerview.widget.RecyclerView

/**
 * A list shown in a RecyclerView, with its current items.
 */
interface ScrollableListView {
    val recyclerView: RecyclerView

    fun items(): List<*>
}
