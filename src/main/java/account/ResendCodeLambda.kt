/*
 * Starts the repository's forgot-password flow for a fixed email and returns its Boolean and
 * String pair.
 */
package account

class ResendCodeLambda(
    private val authRepository: AuthRepository,
    private val email: String
) : suspend () -> Pair<Boolean, String> {
    override suspend operator fun invoke() = authRepository.forgotPassword(email)
}
