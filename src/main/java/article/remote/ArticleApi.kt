/*
 * Declares the Retrofit endpoints for a paged article list, multipart create and update, delete by
 * id, and the category list. Every call is suspend and returns a raw Response, so callers read the
 * status code and body themselves.
 */
package article.remote

import okhttp3.RequestBody
import ph.com.bellano.doctor.data.repository.article.remote.response.ArticleCategoryResponse
import ph.com.bellano.doctor.data.repository.article.remote.response.ArticleResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.PaginatedBaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {
    /**
     * Page and limit go out as query parameters, and the result wraps a paginated list of article
     * responses.
     */
    @GET("doctors_onboarding/doctor-speak")
    suspend fun getArticles(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<PaginatedBaseResponse<Int, String, ArticleResponse>>

    @POST("doctors_onboarding/doctor-speak/")
    suspend fun createArticle(
        @Body requestBody: RequestBody
    ): Response<DetailedBaseResponse<Int, String, ArticleResponse>>

    /**
     * The id fills the {id} path segment, and the body is a prebuilt request body, such as the
     * multipart form that the remote source builds.
     */
    @PUT("doctors_onboarding/doctor-speak/{id}")
    suspend fun updateArticle(
        @Path("id") id: String,
        @Body requestBody: RequestBody
    ): Response<DetailedBaseResponse<Int, String, ArticleResponse>>

    @DELETE("doctors_onboarding/doctor-speak/{id}")
    suspend fun deleteArticle(
        @Path("id") id: String
    ): Response<DetailedBaseResponse<Int, String, Any?>>

    @GET("doctors_onboarding/cms-articles/article-categories")
    suspend fun getArticleCategories(): Response<BaseResponse<List<ArticleCategoryResponse>>>

}
