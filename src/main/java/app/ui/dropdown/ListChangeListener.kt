/*
 * Turns AsyncListDiffer list-change callbacks into a plain callback, ignoring both the previous
 * and current lists.
 */
package app.ui.dropdown

import androidx.recyclerview.widget.AsyncListDiffer

class ListChangeListener(val onChange: () -> Unit) : AsyncListDiffer.ListListener<Any?> {
  override fun onCurrentListChanged(previousList: MutableList<Any?>, currentList: MutableList<Any?>) {
    onChange()
  }
}
