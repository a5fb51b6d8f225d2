/*
 * Emits a loading event, calls removeCachedEntry for the given id through runOrFallback, then
 * emits loaded. It emits ArticleSavedEvent when the resulting pair's first is true, and otherwise
 * FailedDeleteViewState carrying its second.
 */
package app.articleedit

import app.article.remote.stringEchoPairTwo
import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditViewModel

internal suspend fun ArticleEditViewModel.saveArticle(articleId: String) {
    eventFlow.emit(ArticleLoadingEvent)
    
    val pair = NetworkUtils.runOrFallback({ articleRepository.removeCachedEntry(articleId) },
        { message -> stringEchoPairTwo(message) } )

    eventFlow.emit(ArticleLoadedEvent)

    if (pair!!.first) eventFlow.emit(ArticleSavedEvent)
    else eventFlow.emit(FailedDeleteViewState(pair.second))
}
