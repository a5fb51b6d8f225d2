package account

class RefreshLambda(
    private val authRepository: AuthRepository,
) {
    /**
     * Returns whatever getConfig() returns, with no mapping or error handling here.
     */
    suspend operator fun invoke() = authRepository.getConfig()
}
