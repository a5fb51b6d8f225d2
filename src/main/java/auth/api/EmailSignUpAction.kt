package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailSignUpRequest

class EmailSignUpAction(private val apiService: AuthRemoteDataSource, private val username: String, private val password: String, private val nickname: String) {

    /**
     * Requires the service to be an AuthApi. Sends username, password and nickname as named fields
     * of EmailSignUpRequest.
     */
    suspend operator fun invoke() = (apiService.apiService.service as AuthApi).signUpWithEmail(
        EmailSignUpRequest(
            username = username,
            password = password,
            nickname = nickname
        )
    )
}
