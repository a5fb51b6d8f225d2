/*
 * Packages an email sign-in as a parameterless suspend function: credentials are captured at
 * construction and sent only on invocation.
 */
package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailSignInRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.TokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

class EmailSignInAction(private val apiService: AuthRemoteDataSource, private val email: String, private val password: String) : suspend () -> Response<BaseResponse<TokenResponse>> {

    /**
     * Fails with a cast error if the service is not an AuthApi.
     */
    override suspend operator fun invoke() = (apiService.apiService.service as AuthApi).signInWithEmail(
        EmailSignInRequest(
            email = email,
            password = password
        )
    )
}
