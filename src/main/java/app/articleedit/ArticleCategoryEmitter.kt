package app.articleedit

import app.model.ArticleCategory
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditViewModel

/**
 * Emit the categories to the event flow of [ArticleEditViewModel]
 */
internal suspend fun ArticleEditViewModel.emitArticleCategories(items: List<ArticleCategory>) {
    // Wraps the list in a view state so collectors receive it alongside the other edit events.
    eventFlow.emit(CategoriesViewState(items))
}
