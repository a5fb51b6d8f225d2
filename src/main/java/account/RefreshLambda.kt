package account

import app.model.AppConfiguration

class RefreshLambda(
    private val authRepository: AuthRepository,
) : suspend () -> AppConfiguration? {
    /**
     * Returns whatever refresh() returns, with no mapping or error handling here.
     */
    override suspend operator fun invoke() = authRepository.refresh()
}
