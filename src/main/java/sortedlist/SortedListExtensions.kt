package sortedlist

import androidx.recyclerview.widget.SortedList

/**
 * The items of the sorted list that match the predicate, in the list's order.
 */
fun <T> SortedList<T>.filter(predicate: (T) -> Boolean): List<T> {
    val result = ArrayList<T>()
    for (position in 0 until size()) {
        val item = get(position)
        if (predicate(item)) result.add(item)
    }
    return result
}

/**
 * Puts the item in place of the first element the predicate matches; a null item or no match
 * leaves the list as it is.
 */
fun <T> SortedList<T>.update(item: T?, predicate: (T) -> Boolean) {
    if (item == null) return
    for (position in 0 until size()) {
        if (predicate(get(position))) {
            updateItemAt(position, item)
            return
        }
    }
}
