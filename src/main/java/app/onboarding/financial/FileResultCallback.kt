/*
 * Handles the result of a document picker. It copies the chosen URI into a local cache file and
 * starts an upload through the fragment's view model. The constructor value selects the upload
 * target: 0 sends the file as the certificate of registration, and any other value sends it as the
 * official receipt.
 */
package app.onboarding.financial

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.util.copyUriToCacheFile
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment

/**
 * Copies a picked document into a local file and hands it to the view model.
 */
class FileResultCallback(
  private val fragment: OnboardingFinancialFragment,
  private val which: Int,
): ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    // Both branches differ only in the view model method they call. Cancelled or failed picks, or
    // a missing URI, end here without an upload.
    when (which) {
      0 -> {
        if (result.resultCode == Activity.RESULT_OK) {
          val sourceUri = result.data?.data
          // The picked content URI is copied to a regular file because the upload methods take a
          // File, not a URI.
          val cacheFile = if (sourceUri != null) sourceUri.copyUriToCacheFile(fragment.requireContext()) else null

          // The upload starts only if the copy produced an existing regular file.
          if (cacheFile != null && cacheFile.exists() && cacheFile.isFile) {
            val viewModel = fragment.getViewModel()
            // The upload runs in viewModelScope, so it is tied to the view model's lifetime, not
            // to this callback.
            viewModel.viewModelScope.launch { viewModel.uploadCertificateOfRegistration(cacheFile) }
          }
        }
      }
      else -> {
        if (result.resultCode == Activity.RESULT_OK) {
          val sourceUri = result.data?.data
          val cacheFile = if (sourceUri != null) sourceUri.copyUriToCacheFile(fragment.requireContext()) else null

          if (cacheFile != null && cacheFile.exists() && cacheFile.isFile) {
            val viewModel = fragment.getViewModel()
            viewModel.viewModelScope.launch { viewModel.uploadOfficialReceipt(cacheFile) }
          }
        }
      }
    }
  }
}
