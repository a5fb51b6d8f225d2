package app.ui.autocomplete

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * Turns a dropdown pick into a chip selection and clears the typed text.
 */
class SingleSelectItemClickListener(
    private val autoCompleteView: AppCompatAutoCompleteTextView,
    private val callback: ChipSelectionCallback
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        setAutoCompleteSelection(callback, autoCompleteView, position)
    }

    /**
     * Clears the text and passes the item at the clicked position to the callback.
     */
    private fun setAutoCompleteSelection(
        callback: ChipSelectionCallback,
        autoCompleteView: AppCompatAutoCompleteTextView,
        position: Int
    ) {
        // Clear the text in the AutoCompleteTextView
        autoCompleteView.setText("")

        // Retrieve the adapter from the AutoCompleteTextView
        val adapter = autoCompleteView.adapter

        // Check if the adapter is not null and not empty
        if (adapter != null && !adapter.isEmpty) {
            // Invoke the callback with the selected item
            val selection = autoCompleteView.adapter.getItem(position)
            // The adapter position is passed as the second argument; the callback's type decides
            // how either argument is used.
            callback.invoke(selection, position)
        }

        // Runs even when the adapter is null or empty, so a click never leaves the list open.
        autoCompleteView.dismissDropDown()
    }
}
