/*
 * Handles a document picker result. When the result is OK and carries a URI, it copies the content
 * to a cache file and hands that file to the fragment's view model. The which value picks the job:
 * 0 runs UpdatePrimaryFieldJob, and any other value runs UpdateSecondaryFieldJob.
 */
package finance.edit.support

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.util.copyUriToCacheFile
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment

class FinancialFilePickerCallback(
    val fragment: EditProfileFinancialFragment,
    val which: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode != Activity.RESULT_OK) return
        val uri = activityResult.data?.data ?: return
        // A failed copy, or a result that is not a regular file, ends here silently without
        // starting any job.
        val cached = uri.copyUriToCacheFile(fragment.requireContext()) ?: return
        if (!cached.exists() || !cached.isFile) return

        val vm = fragment.viewModel
        if (which == 0) {
            // The job runs in viewModelScope, so it is not cancelled when only the fragment's view
            // goes away.
            vm.viewModelScope.launch {
                UpdatePrimaryFieldJob(vm, cached).run()
            }
            return
        }
        vm.viewModelScope.launch {
            UpdateSecondaryFieldJob(vm, cached).run()
        }
    }
}
