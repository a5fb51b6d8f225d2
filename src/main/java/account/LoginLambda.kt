package account

import app.network.auth.UserPreferences

class LoginLambda(
    private val authRepository: AuthRepository,
    private val userPreferences: UserPreferences,
    private val email: String,
    private val password: String
) {
    /**
     * Returns tokens.token for role "provider", otherwise an empty string.
     */
    suspend operator fun invoke(): String {
        var role = ""
        val tokens = authRepository.refreshToken(email, password)
        if (tokens.role == "provider") {
            role = tokens.token
            // Tokens are stored only for providers; other roles leave preferences unchanged.
            userPreferences.storeTokens(tokens.token, tokens.refreshToken)
        }
        return role
    }
}
