/*
 * Carries a failed save's error message as one article-edit view state.
 */
package app.articleedit

data class FailedEditViewState(val message: String) : ArticleEditViewState()
