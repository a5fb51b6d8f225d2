package app.maintenance

import database.CoroutineHelper
import database.impl.DatabaseProvider

object SessionCleanup {

    fun run(databaseProvider: CoroutineHelper) {
        // Removes session duration outcomes recorded with a session time of zero.
        (databaseProvider as DatabaseProvider).os.delete(
            "outcome",
            "name = \"os__session_duration\" AND session_time = 0",
            null
        )
    }
}
