package extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.hilt.store.DebouncedClickListener
import app.hilt.store.ViewAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The app's one click helper: a click less than 300 ms after the last accepted one is dropped.
 * Callers under other names (onClick, safeClick, setClickListener...) import it under their name.
 */
fun View.setOnSafeClickListener(action: (View) -> Any?) {
    setOnClickListener(DebouncedClickListener(ViewAction(0, action)))
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Hands the text to onChanged once it has stayed unchanged for delayMillis; a newer keystroke
 * cancels the pending one.
 */
fun EditText.bindDebouncedTextChange(delayMillis: Long, scope: CoroutineScope, onChanged: (String) -> Unit) {
    var pending: Job? = null
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            pending?.cancel()
            pending = scope.launch {
                delay(delayMillis)
                onChanged(editable?.toString().orEmpty())
            }
        }
    })
}
