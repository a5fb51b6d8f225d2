package account

class ChangePasswordLambda(
    private val authRepository: AuthRepository,
    private val currentPassword: String,
    private val newPassword: String,
    private val confirmPassword: String
) {
    /**
     * All three values go to the repository unchanged; nothing is compared here.
     */
    suspend operator fun invoke() =
        authRepository.changePassword(currentPassword, newPassword, confirmPassword)
}
