/*
 * Looks up an article locally by id between loading and loaded events.
 */
package app.articleedit

import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditViewModel

suspend fun ArticleEditViewModel.loadArticle(articleId: String) {

  eventFlow.emit(ArticleLoadingEvent)

  val article = articleRepository.localDataSource.findById(articleId)

  eventFlow.emit(ArticleLoadedEvent)

  // A missing article emits no view state after the loaded event.
  if (article != null) {
    eventFlow.emit(ViewArticleViewState(article))
  }
}
