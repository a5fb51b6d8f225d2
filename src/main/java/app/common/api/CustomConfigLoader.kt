/*
 * Refreshes config through the owner's auth repository. A non-null result clears the
 * customized-config flag, stores the maintenance, update-message and build-number values, emits
 * the owner on its events and calls onComplete. A null result changes nothing.
 */
package app.common.api

import app.coroutine.NetworkUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.CommonUtils

class CustomConfigLoader(
    private val owner: FeatureFlagPreferences,
    private val onComplete: (() -> Unit)?,
) {
    suspend fun load() {
        NetworkUtils.runOrNull {
            owner.authRepository.refresh()
        }?.let {
            CommonUtils.saveBoolean(owner.preferences, "IS_CUSTOMIZED_CONFIG", false)

            owner.preferences.edit().putBoolean("IS_MAINTENANCE", it.isMaintenance).apply()
            owner.preferences.edit().putString("SYSTEM_UPDATE_MESSAGE", it.systemUpdateMessage).apply()
            owner.setMinorBuildNumber(it.minorBuildNumber)
            owner.preferences.edit().putInt("MAJOR_BUILD_NUMBER", it.majorBuildNumber).apply()

            // Because the emit runs in a separately launched coroutine, onComplete can run before
            // collectors receive the owner.
            GlobalScope.launch {
                owner.events.emit(owner)
            }
            if (onComplete != null) onComplete()
        }
    }
}
