package k7

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import os.SettingsLaunchLambda
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment

/**
 * The logout confirmation's positive button: clears the session through the settings view model,
 * whose events the screen shows.
 */
class SettingsLogoutListener(
    private val fragment: SettingsFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { SettingsLaunchLambda(viewModel).launch(this) }
    }
}
