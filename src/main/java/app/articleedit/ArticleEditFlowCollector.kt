/*
 * Collects the view model's event flow through a read-only view with a StateCollector bound to
 * this fragment and index 4, suspending while collection lasts.
 */
package app.articleedit

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragment

/**
 * [StateCollector] wrapper
 */
internal suspend fun ArticleEditFragment.collectArticleEdits() {
    val hotStream = viewModel.eventFlow.asSharedFlow()

    hotStream.collect(StateCollector(this, 4))
}
