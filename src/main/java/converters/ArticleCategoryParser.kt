/*
 * Turns a JSON array of category responses into entities, building a fresh Moshi list adapter on
 * each call.
 */
package converters

import com.squareup.moshi.JsonAdapter
import app.entity.ArticleCategoryEntity
import ph.com.bellano.doctor.data.repository.article.remote.response.ArticleCategoryResponse
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi

class ArticleCategoryParser(val moshi: Moshi) {
    fun fromJson(json: String): List<ArticleCategoryEntity> {
        val type = Types.newParameterizedType(List::class.java, ArticleCategoryResponse::class.java)
        val jsonAdapter: JsonAdapter<List<ArticleCategoryResponse>> = moshi.adapter(type)
        // A JSON null gives an empty list, and a missing id or name becomes an empty string.
        // Malformed JSON throws from Moshi.
        return when (val categories = jsonAdapter.fromJson(json)) {
            null -> listOf()
            else -> categories.map {
                ArticleCategoryEntity(it.id ?: "", it.name ?: "")
            }
        }
    }
}
