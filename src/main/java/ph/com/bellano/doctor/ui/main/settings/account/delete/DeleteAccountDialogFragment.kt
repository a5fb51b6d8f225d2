/*
 * Confirms account deletion. The OK button asks the view model to delete the account, and Cancel
 * closes the dialog. A coroutine started once the view exists shows the outcome of the request.
 */
package ph.com.bellano.doctor.ui.main.settings.account.delete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import deleteaccount.ObserveDeleteAccountCoroutine
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogDeleteAccountBinding
import extensions.setOnSafeClickListener as onClick

@AndroidEntryPoint
class DeleteAccountDialogFragment : Hilt_DeleteAccountDialogFragment(R.layout.dialog_delete_account) {
    companion object {
        val TAG: String = DeleteAccountDialogFragment::class.java.simpleName
    }

    /**
     * viewModels() scopes this to the dialog fragment itself, so it is a separate instance from
     * the one DeleteAccountFragment holds.
     */
    val viewModel: DeleteAccountViewModel by viewModels()
    private var binding: DialogDeleteAccountBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogDeleteAccountBinding.bind(view)
        // The binding cannot be null here because it is assigned on the line above.
        binding!!.run {
            okButton.onClick { viewModel.deleteAccount() }
            cancelButton.onClick { dismiss() }
        }
        // The deletion's states (loading, deleted, appointments in the way, failures) are shown
        // by the state collector.
        lifecycleScope.launch {
            ObserveDeleteAccountCoroutine(this@DeleteAccountDialogFragment).run()
        }
    }
}
