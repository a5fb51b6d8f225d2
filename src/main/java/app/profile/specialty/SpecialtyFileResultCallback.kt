/*
 * Handles a file-picker activity result on the specialty edit screen by copying the returned URI
 * into a cache file and starting an upload coroutine on the fragment's view model. Both kinds run
 * the same checks; kind 0 launches UploadSignatureLambda and any other kind launches
 * UploadSignatureCoroutine.
 */
package app.profile.specialty

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.util.copyUriToCacheFile
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyFragment

class SpecialtyFileResultCallback(
    private val fragment: EditProfileSpecialtyFragment,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Each check returns silently, so a cancelled picker, a missing URI, a failed copy
                // or a non-regular file starts no upload.
                if (result.resultCode != Activity.RESULT_OK) return
                val uri = result.data?.data ?: return
                val file = uri.copyUriToCacheFile(fragment.requireContext()) ?: return
                if (!file.exists() || !file.isFile) return
                val model = fragment.viewModel
                // Runs in viewModelScope, so the upload is cancelled when the view model is
                // cleared.
                model.viewModelScope.launch { UploadSignatureLambda(model, file).invoke() }
            }
            else -> {
                if (result.resultCode != Activity.RESULT_OK) return
                val uri = result.data?.data ?: return
                val file = uri.copyUriToCacheFile(fragment.requireContext()) ?: return
                if (!file.exists() || !file.isFile) return
                val model = fragment.viewModel
                model.viewModelScope.launch { UploadSignatureCoroutine(model, file).invoke() }
            }
        }
    }
}
