package app.hilt.store

import app.article.repository.UserDataLoader

/**
 * Internal reset step that invokes repository-level logout logic.
 */
class ClearRepositoryTask(
    private val app: UserDataLoader,
) {
    /**
     * Logs out through the auth repository.
     */
    suspend fun run() {
        // Separate from the auth client logout, which LogoutTask performs concurrently.
        app.authRepository.logout()
    }
}
