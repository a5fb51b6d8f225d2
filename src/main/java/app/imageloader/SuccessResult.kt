/*
 * Holds a successful image load and compares it field by field, so results with an equal drawable,
 * request, source, cache keys and flags are interchangeable in sets and maps.
 */
package app.imageloader

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache

/** The result of a successful [ImageRequest]. */
class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: Int,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderMemoryCacheOnly: Boolean,
) : ImageResult() {

    /**
     * Identity is checked first; otherwise all seven properties must match, and the nullable keys
     * are equal only when both are null or equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderMemoryCacheOnly == other.isPlaceholderMemoryCacheOnly
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        // Null keys contribute 0, which keeps the hash consistent with equals, where two null keys
        // compare equal.
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderMemoryCacheOnly.hashCode()
        return result
    }
}
