package account

class AuthSubmitLambda(
    private val authRepository: AuthRepository,
    private val userId: String,
    private val newPassword: String,
    private val confirmPassword: String
) : suspend () -> AuthFlowResponse {
    /**
     * User and passwords are fixed at construction, so each instance repeats one reset.
     */
    override suspend operator fun invoke() = authRepository.resetPassword(userId, newPassword, confirmPassword)
}
