package app.hilt.store

import app.article.repository.UserDataLoader
import com.onesignal.OneSignal

/**
 * Internal reset step that logs the user out of the auth SDK.
 */
class LogoutTask(
    private val app: UserDataLoader,
) {
    /**
     * Logs the user out of the push SDK (OneSignal), as the splash's logoutSession does.
     */
    suspend fun run() {
        // Uses the process-wide client instance, not anything from the loader.
        OneSignal.logout()
    }
}
