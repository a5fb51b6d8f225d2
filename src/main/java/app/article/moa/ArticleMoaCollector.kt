/*
 * Collects the article MOA view model's events through a read-only shared view, passing each to a
 * StateCollector built from the fragment and 5.
 */
package app.article.moa

import app.articleedit.event.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.article.moa.ArticleMoaDialogFragment
import ph.com.bellano.doctor.ui.main.article.moa.ArticleMoaViewModel

internal class ArticleMoaCollector(
    private val fragment: ArticleMoaDialogFragment
) : suspend (CoroutineScope) -> Unit
{

    // Suspends until its coroutine is cancelled, because collecting a SharedFlow never ends
    // normally.
    override suspend fun invoke(scope: CoroutineScope)
        = (fragment.viewModel as ArticleMoaViewModel)
            .eventFlow
            .asSharedFlow()
            .collect(StateCollector(fragment, 5))
}
