/*
 * Saves the edited profile. It copies the form onto the current user, sends that user to the
 * remote data source, and reports progress through the view model's event flow. Events go out in
 * this order: loading, then retry, then either saved or a failure carrying the error message. The
 * saved event follows storing the returned user in encrypted local data.
 */
package ui.profile.edit

import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.ui.profile.edit.EditProfileViewModel
import kotlin.coroutines.cancellation.CancellationException

internal class EditProfileSaveCoroutine(
    private val viewModel: EditProfileViewModel,
    private val profileData: EditProfile
) {
    suspend fun save() {
        viewModel.eventFlow.emit(EditProfileLoadingShown)
        // This call sits outside the try, so if it throws, the exception escapes save and no retry
        // or failure event is emitted.
        val user = viewModel.authRepository.getCurrentUser()
        var errorMessage = ""
        // Any throw other than cancellation, even from copyToUser, gives null, and the message is
        // empty if the exception has none.
        val updatedUser: User? = try {
            profileData.copyToUser(user)
            viewModel.doctorRepository.remoteDataSource.updateUser(user)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorMessage = e.message ?: ""
            null
        }
        // Emitted on both the success path and the failure path, before the outcome event.
        viewModel.eventFlow.emit(EditProfileRetry)
        if (updatedUser != null) {
            viewModel.authRepository.userEncryptedData.saveUser(updatedUser)
            viewModel.eventFlow.emit(EditProfileSaved)
            return
        }
        viewModel.eventFlow.emit(UpdatingInfoFailedViewState(errorMessage))
    }
}
