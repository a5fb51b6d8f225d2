/*
 * Wraps a phone verification send as a suspend () -> Response value, so a caller can hold it and
 * invoke it without knowing the request type or the API interface behind it.
 */
package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.PhoneSendVerifyRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.SignInVerificationResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

/**
 * Both phone values go into the request unchanged, with the prefix in its own field rather than
 * joined to the number.
 */
class PhoneVerificationLambda(private val repository: AuthRemoteDataSource, private val phoneNumber: String, private  val phoneNumberPrefix: String ) : suspend () -> Response<BaseResponse<SignInVerificationResponse>> {
    /**
     * Sends the number and prefix fixed at construction; repeated calls resend that pair.
     */
    override suspend operator fun invoke() = (repository.apiService.service as AuthApi).sendPhoneVerifyNumber(
        PhoneSendVerifyRequest(
            phoneNumber = phoneNumber,
            phoneNumberPrefix = phoneNumberPrefix
        )
    )
}
