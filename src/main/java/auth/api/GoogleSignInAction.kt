package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.GoogleSignInRequest

class GoogleSignInAction(private val apiService: AuthRemoteDataSource, private val idToken: String) {

    /**
     * Requires the service to be an AuthApi. The ID token is passed through unchanged.
     */
    suspend operator fun invoke() = (apiService.apiService.service as AuthApi).signInWithGoogle(
        GoogleSignInRequest(idToken)
    )
}
