package app.di.article

import app.model.ArticleCategory

class ArticleItemTitleSelector : (ArticleCategory) -> String {

    override fun invoke(category : ArticleCategory) = category.name

    companion object {
        /**
         * Stateless, so a single shared instance can serve every caller.
         */
        val instance = ArticleItemTitleSelector()
    }
}
