package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.PhoneSendVerifyRequest

class PhoneVerificationLambda(private val repository: AuthRemoteDataSource, private val phoneNumber: String, private  val verificationCode: String ) {
    /**
     * Sends the number and code fixed at construction; repeated calls resend that pair.
     */
    suspend operator fun invoke() = repository.apiService.api.sendPhoneVerifyNumber(
        PhoneSendVerifyRequest(
            phoneNumber = phoneNumber,
            verificationCode = verificationCode
        )
    )
}
