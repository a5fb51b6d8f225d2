package scrolling

/**
 * Asks a list to scroll to its latest item.
 */
interface ScrollToLatestListener {
    fun scrollToLatest()
}
