package app.article.moa

/**
 * What the MOA dialog shows while the signed MOA is sent: loading, the reply saved, or no reply.
 */
open class ArticleMoaViewState

object ShowLoadingViewState : ArticleMoaViewState()

object HideLoadingViewState : ArticleMoaViewState()

object ShowArticleErrorViewState : ArticleMoaViewState()
