package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailSendVerifyRequest

class EmailVerificationLambda(private val repository: AuthRemoteDataSource, private val email: String ) {
    /**
     * Only the email is sent; no verification code is included.
     */
    suspend operator fun invoke() = repository.apiService.api.sendEmailVerify(
        EmailSendVerifyRequest(
            email= email
        )
    )
}
