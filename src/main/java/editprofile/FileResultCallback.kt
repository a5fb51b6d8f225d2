/*
 * Handles an activity result carrying a picked image: on RESULT_OK with a data URI it converts the
 * URI to a File and starts an upload in the view model's scope. Result type 0 calls
 * uploadAndUpdateImage; every other type calls uploadImageField.
 */
package editprofile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment

class FileResultCallback(
    private val fragment: EditProfileInfoFragment,
    private val resultType: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (resultType) {
            0 -> {
                // A cancelled result, or one without a data URI, is ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.data?.also { uri ->
                        val file = uri.toFile()
                        fragment.viewModel.apply {
                            viewModelScope.launch {
                                uploadAndUpdateImage(file)
                            }
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.data?.also { uri ->
                        val file = uri.toFile()
                        fragment.viewModel.apply {
                            viewModelScope.launch {
                                uploadImageField(file)
                            }
                        }
                    }
                }
            }
        }
    }
}
