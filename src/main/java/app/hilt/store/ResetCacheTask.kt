package app.hilt.store

import app.article.repository.UserDataLoader

/**
 * Internal reset step that clears the doctor repository's local cache.
 */
class ResetCacheTask(
    private val app: UserDataLoader,
) {
    /**
     * Clears the doctor repository's local cache.
     */
    suspend fun run() {
        // Started in parallel with other steps, so no ordering is guaranteed.
        app.doctorRepository.localDataSource.clearAllRecords()
    }
}
