/*
 * Collects the add screen's view-model events for as long as the calling coroutine runs. Each
 * event goes to a StateCollector that is bound to the fragment with kind 3.
 */
package app.article

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import app.articleedit.event.StateCollector
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddFragment
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddViewModel

internal class ObserveArticleFlowLambda(
    private val fragment: ArticleAddFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast throws if the fragment's view model is of another type. asSharedFlow gives a
     * read-only view of the same stream.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel as ArticleAddViewModel).events
            .asSharedFlow()
            .collect(
                StateCollector(
                    fragment,
                    3
                )
            )
    }
}
