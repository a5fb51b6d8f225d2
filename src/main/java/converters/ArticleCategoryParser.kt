package converters

import com.squareup.moshi.JsonAdapter
import app.entity.ArticleCategoryEntity
import ph.com.bellano.doctor.data.repository.article.remote.response.ArticleCategoryResponse
import rd.a_2
import xb.h0_2

class ArticleCategoryParser(val moshi: h0_2) {
    /**
     * Malformed JSON throws from Moshi, while a literal null yields an empty list.
     */
    fun fromJson(json: String): List<ArticleCategoryEntity> {
        val type = a_2.k(List::class.java, ArticleCategoryResponse::class.java)
        val jsonAdapter: JsonAdapter<List<ArticleCategoryResponse>> = moshi.a(type)
        return when (val categories = jsonAdapter.fromJson(json)) {
            null -> listOf()
            else -> categories.map {
                // A missing id or name becomes an empty string.
                ArticleCategoryEntity(it.id ?: "", it.name ?: "")
            }
        }
    }
}
