/*
 * Shows the account reactivation dialog. Once its view exists, it binds the layout, wires the OK
 * and cancel buttons to ReactivateButtonHandler instances that are given this fragment, and starts
 * collecting reactivation state in a coroutine. Hilt creates its view model, and a caller may hand
 * in a callback through setListener.
 */
package ph.com.bellano.doctor.ui.main.settings.account.reactivate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnSafeClickListener as setClickListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogReactivateAccountBinding
import app.reactivate.ReactivateButtonHandler
import app.reactivate.collectReactivateState

@AndroidEntryPoint
class ReactivateAccountDialogFragment : Hilt_ReactivateAccountDialogFragment(R.layout.dialog_reactivate_account) {
    companion object {

        const val TAG = "ReactivateAccountDialogFragment"
    }

    val viewModel: ReactivateAccountViewModel by viewModels()

    private lateinit var binding: DialogReactivateAccountBinding

    /**
     * Null until setListener runs; each later call replaces the earlier callback.
     */
    var reactivationHandler : (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        reactivationHandler = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogReactivateAccountBinding.bind(view)

        binding.okButton.setClickListener(ReactivateButtonHandler(this, 0))
        binding.cancelButton.setClickListener(ReactivateButtonHandler(this, 1))

        lifecycleScope.launch { collectReactivateState(this@ReactivateAccountDialogFragment) }
    }

}
