/*
 * Injected state holder for the email login screen. It carries the auth repository, the analytics
 * helper and a shared flow of view states that the fragment's collector reads.
 */
package ph.com.bellano.doctor.ui.landing.login.email

import account.AuthRepository
import analytics.AdjustHelper
import androidx.lifecycle.ViewModel
import app.login.phoneverify.BaseViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class LoginEmailViewModel @Inject constructor(val authRepository: AuthRepository,
                                              val adjustHelper: AdjustHelper
) : ViewModel() {

    val events = MutableSharedFlow<BaseViewState>()
}
