/*
 * Routes the article add screen's dialog results, button clicks and enabled-state checks through
 * one callable, choosing the action by the kind number given at construction. Kinds 0 and 1 leave
 * the screen. Kinds 2 to 5 act on a clicked view. Kind 6 and higher report whether the fragment
 * holds a file or categories.
 */
package app.article

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddFragment

internal class ArticleAddClickHandler(
    private val kind: Int,
    private val fragment: ArticleAddFragment
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        return when (kind) {
            // Kinds 0 and 1 cast the argument to Boolean, so passing anything else throws
            // ClassCastException before the screen pops.
            0, 1 -> {
                val _confirm = arg as Boolean
                fragment.findNavController().navigateUp()
                Unit
            }
            2, 3, 4, 5 ->
                handleClick(arg as View)
            6 ->
                hasSelection(arg as LinearLayout)
            else ->
                hasSelection(arg as LinearLayout)
        }
    }

    private fun handleClick(view: View) {
        when (kind) {
            2 -> {
                val mimetypes = arrayOf("image/png", "image/jpeg")
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                val chooser = Intent.createChooser(
                    /* intent = */ intent,
                    /* title = */ this@ArticleAddClickHandler.fragment.getString(R.string.article_add_attachment_hint)
                )
                 // Going through the fragment's registered launcher delivers the chosen document
                 // to that launcher's result callback.
                 fragment.activityResultLauncher.launch(chooser)
            }

            // Kinds 3 and 4 both submit the article and differ only in the flag, false or true.
            // Kind 5, and any other kind that reaches here, navigates up.
            3 -> ArticleAddFragment.submitArticle(fragment, false)
            4 -> {
                ArticleAddFragment.submitArticle(fragment,true)
            }
            else  -> fragment.findNavController().navigateUp()
        }
    }

    private fun hasSelection(layout: LinearLayout): Boolean {
        return when (kind) {
            // Kind 6 checks for a picked file. Kind 7 and every higher kind check that at least
            // one category is selected.
            6    -> fragment.selectedFile != null
            else  -> fragment.selectedCategoryAdapter.itemCount > 0
        }
    }
}
