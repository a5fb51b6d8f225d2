/*
 * Converts between ArticleEntity and Article in both directions, copying each field as it is and
 * rebuilding each category as the other side's category type. createdAt is the only field whose
 * form changes: the entity keeps epoch seconds, and the model keeps a LocalDateTime.
 */
package app.util

import app.entity.ArticleCategoryEntity
import app.entity.ArticleEntity
import app.model.Article
import app.model.ArticleCategory
import app.view.ViewUtils
import java.time.Instant
import java.time.ZoneId

/**
 * createdAt is read in the device's default zone. For example, 0 seconds on a device set to UTC+8
 * becomes 1970-01-01T08:00.
 */
fun ArticleEntity.toLocalModel(): Article {
    return Article(
        id = id,
        title = title,
        categories = categories.map liftModel@{
            // Only id and name are carried across, passed by position.
            ArticleCategory(
                it.id,
                it.name,
            )
        },
        content = content,
        status = status,
        declinedReason = declinedReason,
        createdAt = Instant.ofEpochSecond(createdAt)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime(),
        attachments = attachments
    )
}

/**
 * createdAt is turned back into seconds by ViewUtils.toEpochSeconds, which leaves the choice of
 * zone to the extensions helper.
 */
fun Article.toRemoteModel(): ArticleEntity {
    return ArticleEntity(
        id = id,
        title = title,
        categories = categories.map liftModel@{
            ArticleCategoryEntity(
                it.id,
                it.name,
            )
        },
        content = content,
        status = status,
        declinedReason = declinedReason,
        createdAt = ViewUtils.toEpochSeconds(createdAt),
        attachments = attachments
    )
}
