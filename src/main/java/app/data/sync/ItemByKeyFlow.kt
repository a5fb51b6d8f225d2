/*
 * A cold flow of the stored leave with this key; it emits nothing when no leave matches.
 */
package app.data.sync

import app.model.Leave
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ItemByKeyFlow (
    private val repository: DataRepository,
    private val key: String
) {
    val item: Flow<Leave> = flow {
        repository.localDataSource.getLeaveById(key)?.let { emit(it) }
    }
}
