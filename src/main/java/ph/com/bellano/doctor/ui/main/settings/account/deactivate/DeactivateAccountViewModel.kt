/*
 * Holds the deactivate screen's injected repository and user data loader, plus its event flow.
 */
package ph.com.bellano.doctor.ui.main.settings.account.deactivate

import androidx.lifecycle.ViewModel
import app.article.repository.UserDataLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.data.sync.DataRepository
import app.deactivate.DeactivateViewState

@HiltViewModel
class DeactivateAccountViewModel @Inject
constructor(
    val doctorRepository: DataRepository,
    val accountHelper: UserDataLoader
) : ViewModel() {

    // No replay or buffer: an emit with no subscriber is dropped, otherwise it suspends until the
    // collectors take it.
    val eventFlow = MutableSharedFlow<DeactivateViewState>()
}
