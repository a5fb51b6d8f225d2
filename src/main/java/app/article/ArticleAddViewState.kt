package app.article

/**
 * What the add article screen shows: loading, the categories, drafted or submitted, failed.
 */
sealed class ArticleAddViewState

object Loading : ArticleAddViewState()

object LoadingFinished : ArticleAddViewState()

object Drafted : ArticleAddViewState()

object Submitted : ArticleAddViewState()
