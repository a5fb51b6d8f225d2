/*
 * Shows the account-deletion information screen. Proceed calls the view model's refresh(), which
 * emits on its events flow. The collector here answers each emission by showing a new
 * DeleteAccountDialogFragment in the child fragment manager. Back and Cancel pop this fragment,
 * and the fifth text line gets a tappable terms link.
 */
package ph.com.bellano.doctor.ui.main.settings.account.delete

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import ph.com.bellano.doctor.databinding.FragmentSettingsDeleteAccountBinding
import onboarding.agreement.LinkSpan
import app.image.DispatchLambda
import extensions.setOnSafeClickListener as onClick

@AndroidEntryPoint
class DeleteAccountFragment : Hilt_DeleteAccountFragment(R.layout.fragment_settings_delete_account) {
    companion object {
        val TAG: String = DeleteAccountFragment::class.java.simpleName
    }

    val viewModel: DeleteAccountViewModel by viewModels()
    private var binding: FragmentSettingsDeleteAccountBinding? = null
    var termsDialog: CommonWebDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsDeleteAccountBinding.bind(view)
        binding!!.apply {
            toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            proceedButton.onClick { viewModel.refresh() }
            cancelButton.onClick { parentFragmentManager.popBackStack() }
            // The flow is collected on the view lifecycle, so collection stops when the view is
            // destroyed. Because events keeps no replay, an emission made while no collector is
            // active is never shown later.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.events.collect {
                    DeleteAccountDialogFragment().show(childFragmentManager, DeleteAccountDialogFragment.TAG)
                }
            }
            val line5TermsLabel = getString(R.string.delete_account_line_5_terms)
            val line5TextWithTerms = getString(R.string.delete_account_line_5, line5TermsLabel)
            line5TextView.text = SpannableString(line5TextWithTerms).apply {
                // Makes only the terms label inside the sentence clickable
                val termsStart = line5TextWithTerms.indexOf(line5TermsLabel)
                // indexOf finds the first occurrence of the label. For example, with the sentence
                // "Read our Terms." and the label "Terms", termsStart is 9 and the span covers 9
                // up to 14, end exclusive.
                setSpan(
                    LinkSpan(this@DeleteAccountFragment, { DispatchLambda(this@DeleteAccountFragment, 16)() }, 2),
                    termsStart,
                    termsStart + line5TermsLabel.length,
                    0
                )
            }
            // A highlight colour of 0 is fully transparent, so tapping the link leaves no
            // highlight behind.
            line5TextView.highlightColor = 0
            // Without this movement method, the TextView does not pass taps on to its spans.
            line5TextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
