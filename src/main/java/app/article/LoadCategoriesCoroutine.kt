/*
 * Asks the view model's article repository to sync its list and suspends until the sync finishes.
 */
package app.article

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddViewModel

class LoadCategoriesCoroutine(private val viewModel: ArticleAddViewModel) {
    suspend fun run() {
        // The result, or the empty-list default, is discarded, so only the sync's side effects
        // matter.
        NetworkUtils.runOrDefault({
            viewModel.articleRepository.syncList()
        }, emptyList())
    }
}
