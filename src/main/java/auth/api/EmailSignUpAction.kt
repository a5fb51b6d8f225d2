package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailSignUpRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.SignInVerificationResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

class EmailSignUpAction(private val apiService: AuthRemoteDataSource, private val email: String, private val password: String, private val confirmPassword: String) : suspend () -> Response<BaseResponse<SignInVerificationResponse>> {

    /**
     * Requires the service to be an AuthApi. Sends email, password and confirmPassword as named fields
     * of EmailSignUpRequest.
     */
    override suspend operator fun invoke() = (apiService.apiService.service as AuthApi).signUpWithEmail(
        EmailSignUpRequest(
            email = email,
            password = password,
            confirmPassword = confirmPassword
        )
    )
}
