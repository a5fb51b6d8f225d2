package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.SignInVerificationRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.TokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

class SignInVerificationAction(private val apiService: AuthRemoteDataSource, private val userId: String, private val otp: String) : suspend () -> Response<BaseResponse<TokenResponse>> {

    /**
     * Requires the service to be an AuthApi. Sends the user id and OTP as named request fields.
     */
    override suspend operator fun invoke() = (apiService.apiService.service as AuthApi).verifySignInEmailOtp(
        SignInVerificationRequest(
            userId = userId,
            otpNumber = otp
        )
    )
}
