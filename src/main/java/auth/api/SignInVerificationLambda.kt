/*
 * Turns an OTP sign-in check into a stored suspend function that returns the Retrofit Response
 * around a BaseResponse of TokenResponse.
 */
package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.SignInVerificationRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.TokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

/**
 * The identifier fills the request's userId field and the code fills otpNumber; the service is
 * cast to AuthApi, and that cast throws if the service is another type.
 */
class SignInVerificationLambda(private val repository: AuthRemoteDataSource, private val identifier: String, private  val verificationCode: String ) : suspend () -> Response<BaseResponse<TokenResponse>> {
    /**
     * Each call sends the same identifier and code.
     */
    override suspend operator fun invoke() = (repository.apiService.service as AuthApi).verifySignInOtp(
        SignInVerificationRequest(
            userId = identifier,
            otpNumber = verificationCode,
        )
    )
}
