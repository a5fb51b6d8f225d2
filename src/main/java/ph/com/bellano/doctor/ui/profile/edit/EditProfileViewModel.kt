package ph.com.bellano.doctor.ui.profile.edit

import androidx.lifecycle.ViewModel
import account.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.sync.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import ui.profile.edit.EditProfile
import ui.profile.edit.EditProfileSaveCoroutine

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository,
) : ViewModel() {
    /**
     * Has no replay or buffer, so events emitted while nothing collects are lost.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()

    /**
     * Copies the four steps onto the current user and saves it; the outcome arrives on eventFlow.
     */
    suspend fun updateProfile(profile: EditProfile) {
        EditProfileSaveCoroutine(this, profile).save()
    }
}
