package app.di.article

import android.view.View
import androidx.navigation.fragment.findNavController
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.article.main.ArticleMainFragmentDirections
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleAdapter
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleViewHolder

/**
 * Row click listener; kind picks the action, with 1 opening the article editor and any value other
 * than 0 or 1 showing the decline dialog.
 */
class ArticleItemClickHandler(
    private val adapter: ArticleAdapter,
    private val holder: ArticleViewHolder,
    private val kind: Int
) : (View) -> Unit {



        private fun onItemClick(view: View) {
            when (kind) {

                0 -> {
                    // The position is read at click time, so a recycled holder resolves to the
                    // item it shows now; null items are ignored.
                    val item = adapter.peek(holder.bindingAdapterPosition)
                    if (item != null) {
                        (adapter.listener as ArticleFragment).apply {
                            // the fragment takes no action for this click
                        }
                    }
                }

                1 -> {
                    val item = adapter.peek(holder.bindingAdapterPosition)
                    if (item != null) {
                        (adapter.listener as ArticleFragment).apply {
                            // Only the article id is passed to the edit destination.
                            val action = ArticleMainFragmentDirections.navigateToArticleEditFragment(item.id)
                            findNavController().navigate(action)
                        }
                    }
                }

                else -> {
                    val item = adapter.peek(holder.bindingAdapterPosition)
                    if (item != null) {
                        (adapter.listener as ArticleFragment).apply {
                            // Other statuses do nothing; the match is exact and case-sensitive.
                            if (item.status == "Declined") {
                                DialogAndQueryHelper.createAlertDialogForFragment(this).apply {
                                    showSuccess()
                                    setIcon(R.drawable.ic_common_dialog_warning_round)
                                    setTitleText(getString(R.string.article_status_declined_title))
                                    setMessage(item.declinedReason)
                                    setButtonText(getString(R.string.article_status_declined_button))
                                    show()
                                }
                            }
                        }
                    }
                }


            }
        }

        override fun invoke(view: View) {
            onItemClick(view)
        }


}
