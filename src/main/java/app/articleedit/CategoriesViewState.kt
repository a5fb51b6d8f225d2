package app.articleedit

import app.model.ArticleCategory

/**
 * Carries the categories as one article-edit view state.
 */
data class CategoriesViewState(val categories: List<ArticleCategory>) : ArticleEditViewState()
