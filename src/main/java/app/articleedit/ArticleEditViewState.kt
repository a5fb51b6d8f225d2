package app.articleedit

/**
 * What the article edit screen shows: loading, the loaded article and categories, saved, failed.
 */
sealed class ArticleEditViewState

object ArticleLoadingEvent : ArticleEditViewState()

object ArticleLoadedEvent : ArticleEditViewState()

object ArticleSavedEvent : ArticleEditViewState()

sealed class ArticleSavedViewState : ArticleEditViewState() {
    object Published : ArticleSavedViewState()
    object Draft : ArticleSavedViewState()
}
