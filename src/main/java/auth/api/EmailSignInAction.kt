package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailSignInRequest

class EmailSignInAction(private val apiService: AuthRemoteDataSource, private val username: String, private val password: String) {

    /**
     * Requires the service to be an AuthApi, otherwise the cast throws. Credentials are sent
     * unchanged.
     */
    suspend operator fun invoke() = (apiService.apiService.service as AuthApi).signInWithEmail(
        EmailSignInRequest(
            username = username,
            password = password
        )
    )
}
