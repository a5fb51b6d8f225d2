package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.SignInVerificationRequest

class SignInVerificationAction(private val apiService: AuthRemoteDataSource, private val email: String, private val otp: String) {

    /**
     * Requires the service to be an AuthApi. Sends email and OTP as named request fields.
     */
    suspend operator fun invoke() = (apiService.apiService.service as AuthApi).verifySignInEmailOtp(
        SignInVerificationRequest(
            email = email,
            otp = otp
        )
    )
}
