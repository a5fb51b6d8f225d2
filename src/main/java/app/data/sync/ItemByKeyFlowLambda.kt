/*
 * A cold flow of the stored referral with this key; it emits once per collection, or nothing when
 * none matches.
 */
package app.data.sync

import app.model.Referral
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ItemByKeyFlowLambda (
    private val repository: DataRepository,
    private val key: String,
) {
    val item: Flow<Referral> = flow {
        repository.localDataSource.getReferralById(key)?.let { emit(it) }
    }
}
