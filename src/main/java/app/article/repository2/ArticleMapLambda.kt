/*
 * Adapts entity-to-article conversion into a suspend function object by calling toLocalModel.
 */
package app.article.repository2

import app.entity.ArticleEntity
import app.model.Article
import app.util.toLocalModel

internal class ArticleMapLambda : suspend (ArticleEntity) -> Article {
    override suspend fun invoke(entity: ArticleEntity): Article {
        return entity.toLocalModel()
    }
}
