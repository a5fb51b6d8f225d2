package app.hilt.store

import android.webkit.CookieManager
import app.article.repository.UserDataLoader

/**
 * Internal reset step that removes all web cookies.
 */
class ClearCookiesTask(
    private val app: UserDataLoader,
) {
    /**
     * Removes all cookies and flushes the cookie manager.
     */
    suspend fun run() {
        // Null callback: the removal result is not reported.
        app.cookieManager.removeAllCookies(null)
        // Persists the cleared store.
        app.cookieManager.flush()
    }
}
