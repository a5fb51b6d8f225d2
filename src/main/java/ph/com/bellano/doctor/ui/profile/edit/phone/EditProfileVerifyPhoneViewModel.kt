package ph.com.bellano.doctor.ui.profile.edit.phone

import account.AuthRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class EditProfileVerifyPhoneViewModel @Inject constructor(
    val repository: AuthRepository
) : ViewModel() {

    /**
     * Filled by the fragment from its arguments before any request; readers fall back to "" while
     * null.
     */
    var prefix: String? = null
    var number: String? = null
    var countryCode: String? = null

    /**
     * No replay, so an event emitted with no collector is lost.
     */
    internal val events = MutableSharedFlow<VerifyEvent>()
}
