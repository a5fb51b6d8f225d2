package account

class AuthSubmitLambda(
    private val authRepository: AuthRepository,
    private val email: String,
    private val password: String,
    private val role: String
) {
    /**
     * Credentials and role are fixed at construction, so each instance repeats one login.
     */
    suspend operator fun invoke() = authRepository.emailLogin(email, password, role)
}
