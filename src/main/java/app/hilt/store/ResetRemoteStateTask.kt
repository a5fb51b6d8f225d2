package app.hilt.store

import app.article.repository.UserDataLoader

/**
 * Internal reset step that wipes appointment-related local data.
 */
class ResetRemoteStateTask(
    private val app: UserDataLoader,
) {
    /**
     * Clears the appointment repository's local data source.
     */
    suspend fun run() {
        // Runs concurrently with the other reset steps started by ResetAllTask.
        app.appointmentRepository.localDataSource.clearData()
    }
}
