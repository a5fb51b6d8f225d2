package account

class LookupUserLambda(
    private val authRepository: AuthRepository,
    private val email: String,
) {
    /**
     * Returns the repository result unchanged; the email is fixed at construction.
     */
    suspend operator fun invoke() = authRepository.getLoginUrl(email)
}
