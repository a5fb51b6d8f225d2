package account

class SaveCredentialsLambda(
    private val authRepository: AuthRepository,
    private val verificationCode: String,
    private val newPassword: String
) : suspend () -> AuthFlowResponse {
    /**
     * Code and password are fixed at construction; build a new instance per attempt. The new
     * password is sent as its own confirmation.
     */
    override suspend operator fun invoke() =
        authRepository.resetPassword(verificationCode, newPassword, newPassword)
}
