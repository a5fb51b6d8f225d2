package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.ChangePasswordRequest

/**
 * Arguments go positionally as old password, new password, user ID. Keep this order in step with
 * ChangePasswordRequest.
 */
class ChangePasswordAction(private val apiService: AuthRemoteDataSource, private val oldPassword: String, private val newPassword: String,private val userId: String) {

    suspend operator fun invoke() = (apiService.apiService.service as AuthApi).resetPassword(
        ChangePasswordRequest(
            oldPassword,
            newPassword,
            userId
        )
    )
}
