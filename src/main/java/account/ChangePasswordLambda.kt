/*
 * Packages a repository sign-up call, with a fixed email and passwords, as a reusable suspend
 * function.
 */
package account

class ChangePasswordLambda(
    private val authRepository: AuthRepository,
    private val email: String,
    private val password: String,
    private val confirmPassword: String
) : suspend () -> Pair<String, Long>? {
    override suspend operator fun invoke() =
        authRepository.signUp(email, password, confirmPassword)
}
