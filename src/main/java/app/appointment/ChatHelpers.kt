package app.appointment

import android.widget.TextView
import app.hilt.store.DateFieldBinder
import dagger.internal.Preconditions
import ph.com.bellano.doctor.R

/**
 * Helpers that screens and the dependency graph share.
 */
object ChatHelpers {
    /** Checks a dependency the graph hands on was provided. */
    @JvmStatic
    fun <T : Any> checkProvided(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!

    /** The date picker of a date text field: made on first use and kept on the view. */
    @JvmStatic
    fun getDatePicker(textView: TextView): DateFieldBinder =
        textView.getTag(R.id.dateFieldBinder) as? DateFieldBinder
            ?: DateFieldBinder(textView).also { textView.setTag(R.id.dateFieldBinder, it) }
}
