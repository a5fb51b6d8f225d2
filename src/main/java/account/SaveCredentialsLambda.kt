package account

class SaveCredentialsLambda(
    private val authRepository: AuthRepository,
    private val verificationCode: String,
    private val newPassword: String
) {
    /**
     * Code and password are fixed at construction; build a new instance per attempt.
     */
    suspend operator fun invoke() =
        authRepository.resetPassword(verificationCode, newPassword)
}
