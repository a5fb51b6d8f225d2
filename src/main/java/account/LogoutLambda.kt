package account

class LogoutLambda(
    private val authRepository: AuthRepository,
) : suspend () -> Unit {
    /**
     * Needs no arguments, so one instance can be reused for every logout.
     */
    override suspend operator fun invoke() = authRepository.logout()
}
