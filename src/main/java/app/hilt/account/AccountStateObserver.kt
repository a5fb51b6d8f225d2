/*
 * Refreshes the account screen's options on each feature flag event; a shared flow never
 * completes, so observe suspends until its coroutine is cancelled.
 */
package app.hilt.account

import app.common.api.FeatureFlagPreferences
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.settings.account.AccountFragment

class AccountStateObserver(
        private val fragment: AccountFragment
) {

    suspend fun observe() {
        (fragment.featureFlagData as FeatureFlagPreferences)
            .events
            .asSharedFlow()
            .collectLatest {
                fragment.refreshOptions()
            }
    }
}
