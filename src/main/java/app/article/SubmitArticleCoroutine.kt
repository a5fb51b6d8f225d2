/*
 * Submits a new article through the view model's repository and reports progress on the view
 * model's event stream. run emits Loading, calls createArticle with the category ids, emits
 * LoadingFinished, then emits one of Drafted, Submitted or FailedAddViewState.
 */
package app.article

import app.model.ArticleCategory

import app.coroutine.NetworkUtils
import java.io.File
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddViewModel

class SubmitArticleCoroutine(
    private val viewModel: ArticleAddViewModel,
    private val title: String?,
    private val categories: List<ArticleCategory?>,
    private val content: String?,
    private val imageFile: File?,
    private val saveAsDraft: Boolean,
) {
    suspend fun run() {
        viewModel.events.emit(Loading)

        val (isSuccess, message) = NetworkUtils.runOrFallback({
            // title, content, imageFile and every category must be non-null here, or the !!
            // throws.
            viewModel.articleRepository.createArticle(
                    title!!, categories.map { it!!.id }, content!!, imageFile!!, saveAsDraft,
            )
        }, {
            // The fallback reports failure with an empty message.
            false to ""
        })!!

        viewModel.events.emit(LoadingFinished)

        if (isSuccess) {
            if (saveAsDraft) {
                viewModel.events.emit(Drafted)
            } else {
                viewModel.events.emit(Submitted)
            }
        } else {
            viewModel.events.emit(FailedAddViewState(message))
        }
    }
}
