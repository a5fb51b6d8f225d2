/*
 * UI state for the article-add screen carrying categories, which may contain null entries.
 */
package app.article

import app.model.ArticleCategory

data class CategoriesViewState(val categories: List<ArticleCategory?>): ArticleAddViewState()
