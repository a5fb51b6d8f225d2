/*
 * Refreshes config through the owner's auth repository. A non-null result resets the feature
 * flags, then stores the maintenance, update-message and build-number values and the account
 * deletion and activation toggles. It then emits the owner on its events and calls onComplete. A
 * null result leaves preferences untouched.
 */
package app.common.api

import app.coroutine.NetworkUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SystemConfigLoader(
    private val owner: FeatureFlagPreferences,
    private val onComplete: (() -> Unit)?,
) {
    suspend fun load() {
        NetworkUtils.runOrNull {
            owner.authRepository.refresh()
        }?.let {
            owner.resetFeatureFlags()
            owner.preferences.edit().putBoolean("IS_MAINTENANCE", it.isMaintenance).apply()
            owner.preferences.edit().putString("SYSTEM_UPDATE_MESSAGE", it.systemUpdateMessage).apply()
            owner.setMinorBuildNumber(it.minorBuildNumber)
            owner.preferences.edit().putInt("MAJOR_BUILD_NUMBER", it.majorBuildNumber).apply()
            owner.preferences.edit().putBoolean("IS_DELETE_ACCOUNT_ENABLED", it.isDeleteAccountEnable).apply()
            owner.preferences.edit().putBoolean("IS_DELETE_ACCOUNT_V2_ENABLED", it.isDeleteAccountV2Enable).apply()
            owner.preferences.edit().putBoolean("IS_ACTIVATE_DEACTIVATE_ENABLED", it.isActivateDeactivateAccountEnable).apply()

            // The emit is launched on GlobalScope without waiting, so onComplete may run before
            // collectors see the owner.
            GlobalScope.launch {
                owner.events.emit(owner)
            }
            if (onComplete != null) onComplete();
        }
    }
}
