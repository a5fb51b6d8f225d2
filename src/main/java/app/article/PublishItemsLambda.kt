/*
 * Wraps each incoming category list in a CategoriesViewState and emits it on the view model's
 * events flow.
 */
package app.article

import app.model.ArticleCategory
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddViewModel

internal class PublishItemsLambda(
    private val viewModel: ArticleAddViewModel
) : suspend (List<ArticleCategory>) -> Unit {

    override suspend fun invoke(
        items: List<ArticleCategory>
    ) {
        // emit suspends the collector until the flow accepts the event.
        viewModel.events.emit(
            CategoriesViewState(items)
        )
    }
}
