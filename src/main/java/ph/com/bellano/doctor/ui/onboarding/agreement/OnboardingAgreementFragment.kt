/*
 * Hosts the agreements step of onboarding inside OnboardingActivity. Its buttons open the
 * agreement dialogs through OnboardingAgreementLambda, and AgreementEventCollector gathers their
 * results while the view lives. A validation rule fails until the activity-scoped
 * OnboardingAgreementViewModel holds a signed MoA path. Previous and next, from BackNavigable,
 * first verify the rules. If any rule fails, an error dialog is shown; otherwise previous submits
 * through the activity and next registers the user when online.
 */
package ph.com.bellano.doctor.ui.onboarding.agreement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DialogAndQueryHelper
import kotlinx.coroutines.launch
import app.onboarding.agreement.AgreementEventCollector
import app.onboarding.agreement.OnboardingAgreementLambda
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
    val binding get() = _binding!!
    /**
     * Scoped to the activity, so the agreement survives this fragment's view being destroyed and
     * recreated.
     */
    val viewModel: OnboardingAgreementViewModel by activityViewModels()
    private val alertHelper: InputFieldHelper = InputFieldHelper()

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity.
     */
    val onboardingActivity: OnboardingActivity
        get() = requireActivity() as OnboardingActivity

    override fun onResume() {
        super.onResume()
        // Done in onResume so the step is reselected whenever this fragment returns to the
        // foreground.
        onboardingActivity.selectStep(5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOnboardingAgreementBinding.bind(view)

        // Each agreement opens in its dialog; an accepted one comes back as a signed PDF that is
        // uploaded.
        binding.morButton.onClick(OnboardingAgreementLambda(this, 1))
        binding.marketingConsentButton.onClick(OnboardingAgreementLambda(this, 3))

        val moaError = getString(R.string.onboarding_agreement_memorandum_of_agreement_required)
        binding.memorandumOfAgreementInputFieldLayout.addRule(moaError) {
            // The rule is evaluated at verification time, not here, so it sees the latest
            // signedMoa. It is true while that path is empty.
            viewModel.getOrCreateOnboardingAgreement().signedMoa.isEmpty()
        }

        alertHelper.attach(binding.root)

        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            AgreementEventCollector(this@OnboardingAgreementFragment)
        }
    }

    override fun onPreviousClick() {
        alertHelper.verifyRuleFields(true).let {
            if (it) {
                val dialog = DialogAndQueryHelper.createFormErrorDialog(this)
                dialog.setErrors(alertHelper.getErrorList(true))
                dialog.show()
            } else {
                onboardingActivity.submit()
            }
        }
    }

    override fun onNextClick() {
        alertHelper.verifyRuleFields(false).let {
            if (it) {
                val dialog = DialogAndQueryHelper.createFormErrorDialog(this)
                dialog.setErrors(alertHelper.getErrorList(false))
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
