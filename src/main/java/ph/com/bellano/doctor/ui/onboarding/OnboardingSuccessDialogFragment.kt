/*
 * Shows a success dialog whose title, subtitle and message come from the fragment arguments under
 * EXTRA_TITLE, EXTRA_SUBTITLE and EXTRA_CONTENT; the OK button and the close image both dismiss
 * it.
 */
package ph.com.bellano.doctor.ui.onboarding

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnSafeClickListener as setSafeOnClickListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogOnboardingSuccessBinding

@AndroidEntryPoint
class OnboardingSuccessDialogFragment : Hilt_OnboardingSuccessDialogFragment(R.layout.dialog_onboarding_success) {

    private var binding: DialogOnboardingSuccessBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogOnboardingSuccessBinding.bind(view)
        binding?.let { vb ->
            vb.okButton.setSafeOnClickListener { this.dismiss() }
            vb.closeImageView.setSafeOnClickListener { this.dismiss() }
            // A missing argument gives null, which leaves the text view empty.
            vb.titleTextView.text = arguments?.getString("EXTRA_TITLE")
            vb.subTitleTextView.text = arguments?.getString("EXTRA_SUBTITLE")
            vb.messageTextView.text = arguments?.getString("EXTRA_CONTENT")
        }
    }

    companion object {
        /**
         * The simple class name, usable as the fragment tag when the dialog is shown.
         */
        val TAG = OnboardingSuccessDialogFragment::class.java.simpleName
    }
}
