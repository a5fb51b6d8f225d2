/*
 * Handles the result of a document pick. On success it copies the returned URI into a file and
 * checks that the file exists as a regular file. It then launches a coroutine that passes the file
 * to the view model: kind 0 goes to saveSpecialtyName, and every other kind goes to
 * uploadSignature.
 */
package app.onboarding.specialty

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.util.copyUriToCacheFile
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment

// Copies a picked document into a local file and hands it to the view model; kind selects the target.
class FileResultCallback(
    private val fragment: OnboardingSpecialtyFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode != Activity.RESULT_OK) {
                    return
                }

                // This is null when the result has no intent or the intent has no URI, and then
                // the work below is skipped.
                val file = result.data?.data?.let { uri ->
                    uri.copyUriToCacheFile(fragment.requireContext())
                }

                if (file != null && file.exists() && file.isFile) {
                    val model = fragment.viewModel
                    // The suspend call runs in the view model's scope, so it is tied to the view
                    // model's lifetime rather than to this callback.
                    model.viewModelScope.launch {
                        model.saveSpecialtyName(file)
                    }
                }
            }
            else -> {
                if (result.resultCode != Activity.RESULT_OK) {
                    return
                }

                val file = result.data?.data?.let { uri ->
                    uri.copyUriToCacheFile(fragment.requireContext())
                }

                if (file != null && file.exists() && file.isFile) {
                    val model = fragment.viewModel
                    model.viewModelScope.launch {
                        model.uploadSignature(file)
                    }
                }
            }
        }
    }
}
