/*
 * Carries a failed delete's message as one article-edit view state.
 */
package app.articleedit

data class FailedDeleteViewState(val message: String) : ArticleEditViewState()
