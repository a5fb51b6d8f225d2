/*
 * Retrofit endpoint that posts a RefreshTokenRequest and returns a Call wrapping
 * BaseResponse<RefreshTokenResponse>.
 */
package api

import ph.com.bellano.doctor.data.repository.common.remote.authenticator.refresh.RefreshTokenRequest
import ph.com.bellano.doctor.data.repository.common.remote.authenticator.refresh.RefreshTokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenApi {
  /**
   * Nothing is sent until the returned Call is executed or enqueued.
   */
  @POST("bellano/auth/token/refresh")
  fun refreshToken(@Body body: RefreshTokenRequest): Call<BaseResponse<RefreshTokenResponse>>
}
