package app.hilt.store

import app.article.repository.UserDataLoader
import app.auth.AuthClient

/**
 * Internal reset step that logs the user out of the auth SDK.
 */
class LogoutTask(
    private val app: UserDataLoader,
) {
    /**
     * Logs the user out of the auth SDK.
     */
    suspend fun run() {
        // Uses the process-wide client instance, not anything from the loader.
        AuthClient.getInstance().logout()
    }
}
