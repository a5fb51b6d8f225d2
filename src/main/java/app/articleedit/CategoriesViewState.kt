package app.articleedit

/**
 * Carries the category names as one article-edit view state.
 */
data class CategoriesViewState(val categories: List<String>) : ArticleEditViewState()
