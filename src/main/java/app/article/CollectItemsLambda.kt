/*
 * Runs inside a coroutine and streams the repository's article categories into the view model,
 * passing each list to PublishItemsLambda.
 */
package app.article

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddViewModel

internal class CollectItemsLambda(
    private val viewModel: ArticleAddViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        // collectLatest cancels an emit that is still pending when a newer list arrives.
        viewModel.articleRepository.observeArticleCategories().collectLatest(
            PublishItemsLambda(viewModel)
        )
    }
}
