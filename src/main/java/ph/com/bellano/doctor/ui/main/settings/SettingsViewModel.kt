/*
 * Hilt view model that exposes a UserDataLoader and a shared event flow. The flow has no replay,
 * so events emitted while nothing collects are lost.
 */
package ph.com.bellano.doctor.ui.main.settings

import app.article.repository.UserDataLoader
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val accountHelper: UserDataLoader
) : ViewModel() {
    val events = MutableSharedFlow<Any>()
}
