/*
 * One callback class whose kind picks the action on the article main screen: 0 opens the
 * add-article screen on a click, 1 navigates up when given false, and any other kind forwards
 * typed search text to the current child page.
 */
package app.viewmodel

import android.text.Editable
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.article.main.ArticleMainFragment
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment

class ArticleMainNavigationLambda(private val fragment: ArticleMainFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {


        when (this.kind) {
            0 -> {
                // The cast only asserts that the argument is a View; the view itself is not used.
                value as View
                val controller = this.fragment.findNavController()
                val directions = ActionOnlyNavDirections(R.id.navigateToArticleAddFragment)
                controller.navigate(directions)
                return
            }

            1 -> {
                value as Boolean
                if (!value) {
                    this.fragment.findNavController().navigateUp()
                }
                return
            }

            else -> {

                val text = (value as Editable?).toString()

                val currentChildFragment = this.fragment.getCurrentChildFragment()
                // With no current child the search text is dropped; a child of another type fails
                // the ArticleFragment cast.
                if (currentChildFragment != null) {
                    (currentChildFragment as ArticleFragment).search(text)
                }
                return
            }
        }
    }
}
