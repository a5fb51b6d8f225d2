package pdf

/**
 * Receives a web page's load progress from MultiWebViewClient: loading finished, or the load failed.
 */
interface LoadingEvent {
    fun onLoading(isLoading: Boolean)

    fun onReceivedError(error: Throwable)
}
