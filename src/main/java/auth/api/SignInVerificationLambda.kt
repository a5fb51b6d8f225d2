package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.SignInVerificationRequest

class SignInVerificationLambda(private val repository: AuthRemoteDataSource, private val identifier: String, private  val verificationCode: String ) {
    /**
     * Uses signInApi rather than api; each call sends the same identifier and code.
     */
    suspend operator fun invoke() = repository.apiService.signInApi.verifySignInOtp(
        SignInVerificationRequest(
            identifier = identifier,
            verificationCode = verificationCode,
        )
    )
}
