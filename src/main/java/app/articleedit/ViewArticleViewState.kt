/*
 * Carries a found article as one article-edit view state; loadArticle emits it.
 */
package app.articleedit

import app.model.Article

data class ViewArticleViewState(val article: Article) : ArticleEditViewState()
