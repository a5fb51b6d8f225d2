package app.article

/**
 * Holds the categories to show; list entries may be null.
 */
data class CategoriesViewState(val categories: List<Category?>): ArticleAddViewState()
