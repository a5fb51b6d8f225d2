/*
 * Runs a repository logout, invoked as a suspend operator rather than a function type.
 */
package account

class LogoutLambda(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke() = authRepository.logout()
}
