/*
 * Trims the cache and rebuilds its journal under the cache lock, skipping a cache that is
 * uninitialized or closed.
 */
package app.diskcache

import java.io.IOException
import okio.blackholeSink
import okio.buffer

class JournalCleanupTask(
    private val cache: AgreementStateEvent
) {
    operator fun invoke() {
        synchronized(cache) {
            if (!cache.initialized || cache.closed) {
                return
            }
            try {
                cache.trimToSize()
            } catch (e: IOException) {
                // A trim failure only sets a flag, so the rebuild step still runs.
                cache.trimFailed = true
            }
            try {
                // Rebuild the journal once enough redundant operations have piled up
                if (cache.redundantOpCount >= 2000) {
                    cache.rebuildJournal()
                }
            } catch (e: IOException) {
                cache.rebuildFailed = true
                // Journal writes then go to a sink that discards them.
                cache.journalWriter = blackholeSink().buffer()
            }
        }
    }
}
