/*
 * Maps a category to its name. Both shared instances behave the same, because every kind returns
 * the name.
 */
package app.article

import app.model.ArticleCategory

internal class LabelExtractor(private val kind: Int) : (ArticleCategory) -> String {
    companion object {
        val labelGetter = LabelExtractor(0)
        val labelGetterAlt = LabelExtractor(1)
    }

    override fun invoke(cat: ArticleCategory): String = when (kind) {
        else  -> cat.name
    }
}
