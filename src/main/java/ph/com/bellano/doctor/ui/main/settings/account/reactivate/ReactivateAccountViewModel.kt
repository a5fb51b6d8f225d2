/*
 * Hilt-built view model that exposes three injected repositories and a shared event flow to the
 * reactivation dialog.
 */
package ph.com.bellano.doctor.ui.main.settings.account.reactivate

import androidx.lifecycle.ViewModel
import app.article.repository.UserDataLoader
import app.data.sync.DataRepository
import account.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class ReactivateAccountViewModel @Inject constructor (
    val doctorRepository: DataRepository,
    val authRepository: AuthRepository,
    val accountHelper: UserDataLoader

) : ViewModel() {
    /**
     * Has no replay or buffer, so events emitted while nothing collects are dropped.
     */
    val eventFlow = MutableSharedFlow<Any>()
}
