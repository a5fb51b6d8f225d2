/*
 * Exchanges a policy name and code for tokens, and keeps them only for provider accounts.
 */
package account

import app.network.auth.UserPreferences

class LoginLambda(
    private val authRepository: AuthRepository,
    private val userPreferences: UserPreferences,
    private val policyName: String,
    private val code: String
) : suspend () -> String {
    override suspend operator fun invoke(): String {
        var role = ""
        val tokens = authRepository.refreshToken(policyName, code)
        // For a provider, the access token is saved with the refresh token and returned; any other
        // role returns an empty string and saves nothing.
        if (tokens.role == "provider") {
            role = tokens.token
            userPreferences.saveTokens(tokens.token, tokens.refreshToken)
        }
        return role
    }
}
