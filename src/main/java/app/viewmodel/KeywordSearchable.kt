package app.viewmodel

/**
 * A page that reloads its list for a search keyword.
 */
interface KeywordSearchable {
    fun search(keyword: String)
}
