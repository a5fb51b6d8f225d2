package app.hilt.store

import app.article.repository.UserDataLoader

/**
 * Internal reset step that clears Smartech identity state.
 */
class ClearIdentityTask(
    private val app: UserDataLoader,
) {
    /**
     * Logs out and clears the Smartech user identity.
     */
    suspend fun run() {
        // Order relative to the auth logout is not fixed by ResetAllTask.
        app.netCoreHelper.smartech.logoutAndClearUserIdentity(true)
    }
}
