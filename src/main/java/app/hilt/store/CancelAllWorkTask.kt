package app.hilt.store

import androidx.work.WorkManager
import app.article.repository.UserDataLoader

/**
 * Internal reset step that cancels all enqueued work.
 */
class CancelAllWorkTask(
    private val app: UserDataLoader,
) {
    /**
     * Executes the cancel-all-work operation and returns its result future.
     */
    suspend fun run() = app.workManager.cancelAllWork().result
}
