package account

class ResendCodeLambda(
    private val authRepository: AuthRepository,
    private val email: String
) {
    /**
     * Every call asks the repository again with the same email.
     */
    suspend operator fun invoke() = authRepository.getForgotPasswordVerificationCode(email)
}
