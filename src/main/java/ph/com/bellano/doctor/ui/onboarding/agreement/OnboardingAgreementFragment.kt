package ph.com.bellano.doctor.ui.onboarding.agreement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import helpers.createFormErrorDialog
import kotlinx.coroutines.launch
import app.onboarding2.BackNavigable
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentOnboardingAgreementBinding
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import extensions.setOnSafeClickListener as onClick
import validation.InputFieldHelper

@AndroidEntryPoint
class OnboardingAgreementFragment : Hilt_OnboardingAgreementFragment(R.layout.fragment_onboarding_agreement),
    BackNavigable {
    private var _binding: FragmentOnboardingAgreementBinding? = null
    private val binding get() = _binding!!
    private val viewModel: OnboardingAgreementViewModel by viewModels()
    private val alertHelper: InputFieldHelper = InputFieldHelper()

    /**
     * Throws unless the host activity is OnboardingActivity.
     */
    val onboardingActivity: OnboardingActivity
        get() = requireActivity() as OnboardingActivity

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page re-selects step 5.
        onboardingActivity.selectStep(5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOnboardingAgreementBinding.bind(view)

        binding.morButton.onClick {
            val agreement = viewModel.getOrCreateOnboardingAgreement()
            // MoA acceptance is kept as a string, where non-empty means accepted. The stored path
            // from the user also counts.
            MoaTermsDialogFragment.newInstance(agreement.signedMoa.isNotEmpty()) { isAccepted ->
                agreement.signedMoa = if (isAccepted) "Accepted" else ""
                // Mirrors the value into the field that the required rule checks.
                binding.memorandumOfAgreementInputFieldLayout.setText(agreement.signedMoa)
            }.show(childFragmentManager, null)
        }
        binding.marketingConsentButton.onClick {
            val agreement = viewModel.getOrCreateOnboardingAgreement()
            // Marketing consent is a plain flag with no validation rule, so declining still lets
            // the form submit.
            MarketingTermsDialogFragment.newInstance(agreement.marketingConsent) { isAccepted ->
                agreement.marketingConsent = isAccepted
            }.show(childFragmentManager, null)
        }

        val moaError = getString(R.string.onboarding_agreement_memorandum_of_agreement_required)
        // The lambda reads the view model at validation time, so it sees the latest dialog result.
        // It returns true while the MoA is missing.
        binding.memorandumOfAgreementInputFieldLayout.addRule(moaError) {
            viewModel.getOrCreateOnboardingAgreement().signedMoa.isEmpty()
        }

        alertHelper.attach(binding.root)

        lifecycleScope.launch {
            viewModel.eventFlow.collect { }
        }
    }

    override fun onPreviousClick() {
        // A true result means errors exist; only an error-free form moves on to the activity's
        // submit.
        alertHelper.validate(true).let {
            if (it) {
                val dialog = createFormErrorDialog()
                dialog.setErrors(alertHelper.errors(true))
                dialog.show()
            } else {
                onboardingActivity.submit()
            }
        }
    }

    override fun onNextClick() {
        alertHelper.validate(false).let {
            if (it) {
                val dialog = createFormErrorDialog()
                dialog.setErrors(alertHelper.errors(false))
                dialog.show()
            } else if (!onboardingActivity.showErrorIfNoInternet()) {
                val onboardingViewModel = onboardingActivity.viewModel
                onboardingViewModel.registerUser(onboardingActivity.buildRegistrationInfo())
            }
        }
    }

    override fun onBack() {
        findNavController().navigateUp()
    }
}
