package app.hilt.store

import app.article.repository.UserDataLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ResetAllTask(
    private val onComplete: suspend () -> Unit,
    private val app: UserDataLoader
) {
    /** Runs all reset steps concurrently in [coroutineScope], waits for them, then calls [onComplete]. */
    suspend fun run(coroutineScope: CoroutineScope) = with(coroutineScope) {
        // All steps start at once, so none may rely on another having finished.
        val reset = listOf(
            async { CancelAllWorkTask(app).run() }, // cancel work manager tasks
            async { ResetRemoteStateTask(app).run() },
            async { ResetCacheTask(app).run() },
            async { LogoutTask(app).run() }, // auth SDK logout
            async { ClearIdentityTask(app).run() }, // identity cleared from Smartech
            async { ClearRepositoryTask(app).run() }, // clear repository info
            async { ClearCookiesTask(app).run() }, // clear cookies
            async { ClearPreferencesTask(app).run() } // clear preferences
        )

        // If any step throws, awaitAll throws and onComplete is not called.
        reset.awaitAll()
        // Runs only after every step has finished.
        onComplete()
    }
}
