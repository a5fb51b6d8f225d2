/*
 * UI state for the article-add screen carrying a failure message to show.
 */
package app.article

data class FailedAddViewState(val message: String): ArticleAddViewState()
