/*
 * Extension helpers that turn an autocomplete text field into a chip picker, plus two resource
 * setters and a debounced text listener. setupChipInput is the entry point. It sets up suggestions
 * through setupAutoComplete with a type-0 ChipSelectionCallback, so each picked suggestion is
 * added to chipAdapter as a chip. It watches the chip list to show or hide the RecyclerView, and
 * lays chips out in wrapping flexbox rows. bindDebouncedTextChange is separate and only forwards
 * typed text once the user pauses.
 */
package app.ui.autocomplete

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import watchers.TextChangeWatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.common.widget.InputFieldLayout
import ph.com.bellano.doctor.ui.common.adapter.ChipCustomAdapter
import extensions.setOnSafeClickListener as setOnClick

/**
 * Loads the drawable through the view's own context and replaces the whole background with it.
 */
fun ConstraintLayout.setBackgroundRes(@DrawableRes id: Int) {
    background = ContextCompat.getDrawable(context, id)
}

/**
 * Resolves the color resource to a color int first, because setTextColor reads its argument as a
 * color value, not a resource id.
 */
fun TextView.setTextColorRes(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}

/**
 * SingleSelectItemClickListener handles item clicks and clears the text before passing the picked
 * item on to callback.
 */
fun AppCompatAutoCompleteTextView.setupAutoComplete(
    callback: ChipSelectionCallback
) {
    val singleSelectItemClickListener = SingleSelectItemClickListener(this, callback)
    onItemClickListener = singleSelectItemClickListener

    // If suggestions exist, this asks for the soft keyboard and opens the dropdown. Otherwise it
    // clears any typed text before opening the dropdown.
    setOnClick {
        if (adapter != null && !adapter.isEmpty) {
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            showDropDown()
        } else {
            setText("")
            showDropDown()
        }
    }

    // Long press is turned off, and the selection action mode goes through
    // NoSelectionActionModeCallback.
    isLongClickable = false

    // Gaining focus opens the dropdown without needing a tap; losing focus does nothing here.
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) showDropDown()
    }

    customSelectionActionModeCallback = NoSelectionActionModeCallback()
}

fun setupChipInput(
    autoCompleteTextView: AppCompatAutoCompleteTextView,
    autoCompleteParentView: LinearLayout,
    chipAdapter: ChipCustomAdapter<*>,
    recyclerView: RecyclerView,
    layout: InputFieldLayout?
) {
    // Suggestions start filtering after the first typed character.
    autoCompleteTextView.threshold = 1

    // Reads the adapter without a null check, so the text field needs an adapter set before the
    // parent can be tapped.
    autoCompleteParentView.setOnClick {
        if (!autoCompleteTextView.adapter.isEmpty) {
            autoCompleteTextView.showDropDown()
        }
    }

    // Type 0 makes ChipSelectionCallback add each chosen suggestion to chipAdapter.
    autoCompleteTextView.setupAutoComplete(
        callback = ChipSelectionCallback(chipAdapter, 0)
    )

    // Runs after every list update. For example, removing the last chip makes itemCount 0 and
    // hides the list. Any change also resets the layout's error through updateError(false).
    chipAdapter.differ.addListListener { _, _ ->
        if (chipAdapter.itemCount > 0) {
            recyclerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
        }
        layout?.updateError(false)
    }

    // Chips flow left to right and wrap onto new rows when a row is full.
    val manager = FlexboxLayoutManager(recyclerView.context).apply {
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
        flexWrap = FlexWrap.WRAP
    }
    recyclerView.layoutManager = manager
    recyclerView.adapter = chipAdapter
    // With no item animator, added or removed chips appear and disappear without animation.
    recyclerView.itemAnimator = null
}

/**
 * Each change cancels the pending job and starts a new one, so only the last text of a burst
 * arrives. For example, with delayMillis 300, typing "a" at 0 ms and "ab" at 100 ms delivers only
 * "ab" at 400 ms. Jobs run in scope and end with it.
 */
fun EditText.bindDebouncedTextChange(
    delayMillis: Long,
    scope: LifecycleCoroutineScope,
    destinationFunction: (String?) -> Unit
) {
    // Captured by updateInput and shared across all its calls, so each binding keeps at most one
    // pending job.
    var debounceJob: Job? = null

    val updateInput: (String?) -> Unit = { text ->
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(delayMillis)
            destinationFunction(text)
        }
    }

    addTextChangedListener(TextChangeWatcher(updateInput, 4))
}
