/*
 * Predicate that accepts a view only when the view is clickable.
 */
package app.hilt.store

import android.view.View

object ClickableViewPredicate : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view.isClickable
    }
}
