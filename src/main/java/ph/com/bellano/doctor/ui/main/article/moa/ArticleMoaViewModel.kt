/*
 * Hilt view model with the auth and data repositories and an event stream; the MOA dialog shares
 * it with its parent screen.
 */
package ph.com.bellano.doctor.ui.main.article.moa

import account.AuthRepository
import androidx.lifecycle.ViewModel
import app.data.sync.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class ArticleMoaViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository,
) : ViewModel() {

    /**
     * A default shared flow has no replay and no buffer, so emits wait for collectors and are lost
     * when there are none.
     */
    val eventFlow = MutableSharedFlow<Any>()
}
