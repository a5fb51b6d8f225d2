/*
 * Packages an email verification send as a parameterless suspend function; invoke wraps the stored
 * email in a request and returns the raw Retrofit Response without inspecting it.
 */
package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailSendVerifyRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.SignInVerificationResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

class EmailVerificationLambda(private val repository: AuthRemoteDataSource, private val email: String ) : suspend () -> Response<BaseResponse<SignInVerificationResponse>> {
    /**
     * The cast to AuthApi throws ClassCastException if the service object is of another type.
     */
    override suspend operator fun invoke() = (repository.apiService.service as AuthApi).sendEmailVerify(
        EmailSendVerifyRequest(
            email= email
        )
    )
}
