/*
 * Declares the two Retrofit calls of a start-then-poll document analysis. analyze posts the
 * request and yields only status and headers, since its body type is Unit. getAnalyzeResult
 * fetches the result for a request id. Both send the API version as a query parameter and the
 * subscription key as a header.
 */
package prc.license

import ph.com.bellano.doctor.data.repository.license.remote.request.PrcAnalyzeRequest
import ph.com.bellano.doctor.data.repository.license.remote.response.PrcAnalyzeResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrcAnalyzeService {
    @POST("formrecognizer/documentModels/prc-id-formrecognizer-hippo-001-2:analyze")
    suspend fun analyze(@Body body: PrcAnalyzeRequest, @Query("api-version") version: String,
                        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String): Response<Unit>

    @GET("/formrecognizer/documentModels/prc-id-formrecognizer-hippo-001-2/analyzeResults/{id}")
    suspend fun getAnalyzeResult(@Path("id") requestId: String, @Query("api-version") version: String,
                         @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String): Response<PrcAnalyzeResponse>

}
