/*
 * Captures a Google ID token at construction and sends it as the sign-in request each time it is
 * invoked.
 */
package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.GoogleSignInRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.TokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

class GoogleSignInAction(private val apiService: AuthRemoteDataSource, private val idToken: String) : suspend () -> Response<BaseResponse<TokenResponse>> {

    /**
     * Requires the service to be an AuthApi; otherwise the cast throws.
     */
    override suspend operator fun invoke() = (apiService.apiService.service as AuthApi).signInWithGoogle(
        GoogleSignInRequest(idToken)
    )
}
