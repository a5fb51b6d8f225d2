package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.ChangePasswordRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.TokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

/**
 * Arguments go positionally as user ID, new password, confirmation. Keep this order in step with
 * ChangePasswordRequest.
 */
class ChangePasswordAction(private val apiService: AuthRemoteDataSource, private val userId: String, private val newPassword: String,private val confirmPassword: String) : suspend () -> Response<BaseResponse<TokenResponse>> {

    override suspend operator fun invoke() = (apiService.apiService.service as AuthApi).resetPassword(
        ChangePasswordRequest(
            userId,
            newPassword,
            confirmPassword
        )
    )
}
