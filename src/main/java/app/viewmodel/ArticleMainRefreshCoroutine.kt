/*
 * Suspending action that asks the article view model's repository to refresh through runOrNull,
 * ignoring whatever value runOrNull returns.
 */
package app.viewmodel

import app.coroutine.NetworkUtils.runOrNull
import ph.com.bellano.doctor.ui.main.article.main.ArticleMainViewModel

internal class ArticleMainRefreshCoroutine(
    private val viewModel: ArticleMainViewModel
) {

    public suspend operator fun invoke() {
        runOrNull(
            block = { viewModel.articleRepository.refresh() },
        )
    }
}
