package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.MobileSignInRequest

class MobileSignInAction(private val apiService: AuthRemoteDataSource, private val mobile_number: String, private val otp: String) {

    /**
     * The phone prefix is always "+63", whatever mobile_number holds. Requires the service to be
     * an AuthApi.
     */
    suspend operator fun invoke() = (apiService.apiService.service as AuthApi).signInWithMobileNumber(
        MobileSignInRequest(
            phonePrefix = "+63",
            mobile_number = mobile_number,
            otp = otp
        )
    )
}
