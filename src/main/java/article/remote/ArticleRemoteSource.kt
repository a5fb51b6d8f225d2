/*
 * Turns the article endpoints into domain results: each method casts the client's service to
 * ArticleApi, calls it, and maps the body to Article or ArticleCategory. Create, update and delete
 * share one status rule: 200 yields the result, 400 or 500 throws an Exception carrying the
 * message NetworkUtils reads from the error body, and any other code yields null or false. The
 * list and category calls skip the status check and map whatever body is present.
 */
package article.remote

import java.io.File
import app.model.Article
import app.coroutine.ApiClient
import app.coroutine.NetworkUtils
import okhttp3.MultipartBody
import app.model.ArticleCategory

class ArticleRemoteSource(
    val apiService: ApiClient
) {
    suspend fun getArticles(page: Int, limit: Int): List<Article> {
        // The cast throws ClassCastException if the client's service does not implement
        // ArticleApi.
        val response = (apiService.service as ArticleApi).getArticles(page, limit)
        val paginatedResponse = response.body()?.data
        // A missing body, outer data or inner list all give an empty list, and mapNotNull drops
        // null entries.
        val articles = paginatedResponse?.data ?: return emptyList()
        return articles.mapNotNull { it?.toArticle() }
    }

    suspend fun createArticle(
        title: String,
        categories: List<String>,
        content: String,
        image: File?,
        draft: Boolean
    ): Article? {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        requestBody.addFormDataPart("articleTitle", title)
        requestBody.addFormDataPart("articleContent", content)
        // Each category becomes its own repeated "categories" part, so two categories send two
        // parts with the same name and an empty list sends none.
        categories.forEach { category ->
            requestBody.addFormDataPart("categories", category)
        }
        requestBody.addFormDataPart("publishStatus", if (draft) "Draft" else "Submitted")
        if (image != null) {
            // An image that does not exist or is a directory is skipped without error, and the
            // form goes out with no image part.
            if (image.exists() && image.isFile) {
                requestBody.addFormDataPart("image", image.name, NetworkUtils.toRequestBody(image))
            }
        }

        val response = (apiService.service as ArticleApi).createArticle(
            requestBody = requestBody.build()
        )
        // A 200 with no data still returns null, the same result as an unexpected status code.
        return if (response.code() == 200) {
            response.body()?.data?.let { it.toArticle() }
        } else if (response.code() == 400 || response.code() == 500) {
            val error = NetworkUtils.getErrorMessage(
                apiService.retrofit,
                response
            )
            throw Exception(error)
        } else {
            null
        }
    }

    suspend fun updateArticle(
        id: String,
        title: String,
        categories: List<String>,
        content: String,
        image: File?,
        draft: Boolean
    ): Article? {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        requestBody.addFormDataPart("articleTitle", title)
        requestBody.addFormDataPart("articleContent", content)
        categories.forEach { category ->
            requestBody.addFormDataPart("categories", category)
        }
        requestBody.addFormDataPart("publishStatus", if (draft) "Draft" else "Submitted")
        if (image != null) {
            if (image.exists() && image.isFile) {
                requestBody.addFormDataPart("image", image.name, NetworkUtils.toRequestBody(image))
            }
        }

        val response = (apiService.service as ArticleApi).updateArticle(
            id, requestBody.build()
        )
        return if (response.code() == 200) {
            response.body()?.data?.let { it.toArticle() }
        } else if (response.code() == 400 || response.code() == 500) {
            val error = NetworkUtils.getErrorMessage(
                apiService.retrofit,
                response
            )
            throw Exception(error)
        } else {
            null
        }
    }

    suspend fun deleteArticle(id: String): Boolean {
        val response = (apiService.service as ArticleApi).deleteArticle(id)
        // Only 200 counts as deleted, so a 404, for example, returns false rather than throwing.
        return if (response.code() == 200) {
            true
        } else if (response.code() == 400 || response.code() == 500) {
            val error = NetworkUtils.getErrorMessage(
                apiService.retrofit,
                response
            )
            throw Exception(error)
        } else {
            false
        }
    }

    suspend fun getArticleCategories(): List<ArticleCategory> {
        val response = (apiService.service as ArticleApi).getArticleCategories()
        // The receiver here may be null, so toCategories must also cover a missing body.
        return response.body()?.data.toCategories()
    }
}
