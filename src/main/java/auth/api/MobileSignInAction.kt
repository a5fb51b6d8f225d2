/*
 * Turns a mobile number and country into a sign-in request sent when the object is invoked,
 * returning a SignInVerificationResponse inside the Retrofit response rather than a token.
 */
package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.MobileSignInRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.SignInVerificationResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

class MobileSignInAction(private val apiService: AuthRemoteDataSource, private val mobile_number: String, private val country: String) : suspend () -> Response<BaseResponse<SignInVerificationResponse>> {

    /**
     * The prefix is always +63, independent of the country argument.
     */
    override suspend operator fun invoke() = (apiService.apiService.service as AuthApi).signInWithMobileNumber(
        MobileSignInRequest(
            phoneNumberPrefix = "+63",
            phoneNumber = mobile_number,
            country = country
        )
    )
}
