/*
 * Watches feature-flag events and, on each one, rereads the maintenance flag and the update
 * status. When maintenance is on or a major or minor update is pending, it opens the system update
 * screen and finishes the current activity.
 */
package app.di

import android.content.Intent
import app.common.api.FeatureFlagPreferences
import app.common.api.UpdateType
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.common.base.BaseActivity
import ph.com.bellano.doctor.ui.system.SystemUpdateActivity

suspend fun ObserveUpdateState(activity: BaseActivity) {
    (activity.featureFlagData as FeatureFlagPreferences).events.asSharedFlow().collectLatest {
        val isMaintenance =
            (activity.featureFlagData as FeatureFlagPreferences).preferences.getBoolean("IS_MAINTENANCE", false)

        if(isMaintenance || (activity.featureFlagData as FeatureFlagPreferences).getUpdateStatus()
                .let { status -> status == UpdateType.MAJOR || status == UpdateType.MINOR }
        ) {
            val systemUpdateIntent = Intent(activity, SystemUpdateActivity::class.java)
            activity.startActivity(systemUpdateIntent)
            // Finishing the current activity means the back button cannot return to the blocked
            // screen.
            activity.finish()
        }
    }
}
