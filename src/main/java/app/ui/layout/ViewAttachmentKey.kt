/*
 * Wraps a view with a flag. Two keys are equal only when both the view and the flag match, and the
 * hash is built from both.
 */
package app.ui.layout

import android.view.View

class ViewAttachmentKey(
    val view: View,
    private val enabled: Boolean,
) : ViewTarget {

    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewAttachmentKey &&
            view == other.view && enabled == other.enabled
    }

    override fun hashCode(): Int {
        return view.hashCode() * 31 + enabled.hashCode()
    }

}
