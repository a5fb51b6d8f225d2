/*
 * Handles the picker's activity result for the profile screen. A successful result that has a URI
 * is turned into a File and uploaded from a view-model coroutine.
 */
package app.onboarding

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment

/**
 * Kind 0 uploads the profile picture through UpdateProfileField; any other kind uses UploadProfileImage.
 */
class ProfilePictureResultCallback(private val fragment: OnboardingProfileInfoFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        // Cancelled results and missing data are ignored, so nothing is uploaded.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                val viewModel = fragment.viewModel
                // toFile accepts only file-scheme URIs and throws IllegalArgumentException for any
                // other scheme; the conversion runs on the calling thread before the coroutine
                // starts.
                val file = uri.toFile()
                viewModel.viewModelScope.launch {
                    // The chosen object is built and then invoked with the coroutine's scope, so
                    // the upload is tied to the view model's lifetime.
                    when (kind) {
                        0 -> UpdateProfileField(
                            viewModel,
                            file
                        )
                        else -> UploadProfileImage(
                            viewModel,
                            file
                        )
                    }.invoke(this)
                }
            }
        }
    }
}
