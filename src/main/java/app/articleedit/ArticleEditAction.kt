/*
 * Serves as one function object for many article edit screen callbacks, picking its behavior from
 * the index given at construction. Click indices pick an image, submit with false or true,
 * navigate up, or open a delete confirmation dialog whose positive button is a new instance with
 * index 0, which then calls saveArticle in the view model scope. Indices 1 to 3 also navigate up.
 * Index 9 and any unlisted index return a Boolean from hasContent, and the others return Unit.
 */
package app.articleedit

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.util.loggerTagFor
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.dialog.ConfirmationDialogFragment
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragment

/**
 * Action used on [ArticleEditFragment] callback triggers
 */
class ArticleEditAction(
    private val fragment: ArticleEditFragment,
    private val index: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Each branch casts arg to one type, so a mismatched argument throws ClassCastException,
        // and an index must only be wired to its matching callback.
        return when (index) {
            // Deletion confirmed in the dialog
            0 -> {
                arg as ConfirmationDialogFragment

                val viewModel = fragment.viewModel
                val articleId = fragment.navArgs.articleId
                // Runs in viewModelScope, so the work is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.saveArticle(articleId)
                }
                Unit
            }

            // onClick handlers
            5, 6, 7, 8 -> {
                arg as View

                when (index) {
                    5 -> fragment.validateAndSubmit(false)

                    6 -> fragment.validateAndSubmit(true)

                    /**
                     * Close fragment
                     */
                    7 -> fragment.findNavController().navigateUp()

                    /**
                     * Ask to confirm article deletion
                     */
                    else -> {
                        val dialog = ConfirmationDialogFragment.newInstance()
                        dialog.setIcon(R.drawable.ic_common_dialog_delete)
                        dialog.setMessage(fragment.getString(R.string.article_edit_delete_message))
                        dialog.setNegativeButton(fragment.getString(R.string.article_edit_delete_no), null)
                        // Confirming runs a new action with index 0, which reaches the first
                        // branch above.
                        dialog.setPositiveButton(fragment.getString(R.string.article_edit_delete_yes),
                            ArticleEditAction(fragment, 0))
                        dialog.show(fragment.childFragmentManager, ConfirmationDialogFragment.loggerTagFor())
                    }
                }
                Unit
            }

            // Checks whether a banner is set
            9 -> hasContent(arg as LinearLayout)

            // Navigate up, ignoring the result
            1, 2, 3 -> onNavigateUp(arg as Boolean)

            // onClick pick an image file
            4 -> {
                arg as View

                val mimeType = arrayOf("image/png", "image/jpeg")

                // The wildcard type together with EXTRA_MIME_TYPES limits the picker to PNG and
                // JPEG, one openable file.
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeType)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    addCategory(Intent.CATEGORY_OPENABLE)
                }.also { activityIntent ->
                    val chooserIntent = Intent.createChooser(
                        activityIntent,
                        fragment.getString(R.string.article_edit_attachment_hint))

                    fragment.activityLauncher.launch(chooserIntent)
                }
                Unit
            }

            // Checks whether any category is selected
            else -> hasContent(arg as LinearLayout)
        }
    }

    private fun hasContent(selectedCategoryLayout: LinearLayout): Boolean {
        return when (index) {
            // A banner counts as set when a file was picked or articleId is not empty; with no
            // file and an empty id it returns false.
            9 -> fragment.bannerFile != null || fragment.articleId.isNotEmpty()
            else -> fragment.selectedCategoryAdapter.itemCount > 0
        }
    }

    private fun onNavigateUp(viewModelInitialized: Boolean) {
        fragment.findNavController().navigateUp()
    }
}
