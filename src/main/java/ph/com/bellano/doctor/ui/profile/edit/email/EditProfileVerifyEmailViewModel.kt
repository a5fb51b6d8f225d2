/*
 * Holds the email being verified and an untyped event flow that the verify dialog collects and
 * maps to its own events.
 */
package ph.com.bellano.doctor.ui.profile.edit.email

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import account.AuthRepository

@HiltViewModel
class EditProfileVerifyEmailViewModel @Inject constructor(
    val repository: AuthRepository
) : ViewModel() {

    lateinit var email: String

    val eventFlow = MutableSharedFlow<Any>()
}
