/*
 * Title and type of one article tab; the title labels the tab.
 */
package app.viewmodel

data class ArticleMainData(val title: String, val type: String)
