/*
 * Collects the address step of onboarding in a form and keeps it in a view model shared with the
 * host activity, so typed values outlive this view. Each time the screen resumes it asks the view
 * model for the stored address and emits it on a shared flow; a collector started when the view
 * was created writes it into the text fields. On pause and on either navigation button it copies
 * the fields back into that same address object. The next and previous buttons first run the field
 * rules: failures open an error dialog, otherwise the user moves to the financial step or the
 * activity submits.
 */
package ph.com.bellano.doctor.ui.onboarding.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DialogAndQueryHelper
import validation.InputFieldHelper
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentOnboardingAddressBinding
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import app.onboarding2.BackNavigable

@AndroidEntryPoint
class OnboardingAddressFragment
    : Hilt_OnboardingAddressFragment(R.layout.fragment_onboarding_address), BackNavigable {

    // Scoped to the activity, so the same instance, and the address it holds, is reused when the
    // user leaves this step and comes back.
    val viewModel: OnboardingAddressViewModel by activityViewModels()
    private var _binding: FragmentOnboardingAddressBinding? = null
    // Only valid between onViewCreated and onDestroyView; reading it outside that window throws.
    private val binding get() = _binding!!

    private val addressValidator = InputFieldHelper(9)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentOnboardingAddressBinding.bind(view)

        // Every field except the unit number gets a required message, and all rules are added
        // before the helper is attached to the root view.
        binding.streetNameInputFieldLayout.addRule(getString(R.string.onboarding_address_street_name_error_required), null)
        binding.barangayInputFieldLayout.addRule(getString(R.string.onboarding_address_barangay_error_required), null)
        binding.cityInputFieldLayout.addRule(getString(R.string.onboarding_address_city_error_required), null)
        binding.provinceInputFieldLayout.addRule(getString(R.string.onboarding_address_province_error_required), null)
        binding.zipCodeInputFieldLayout.addRule(getString(R.string.onboarding_address_zip_code_error_required), null)

        addressValidator.attach(binding.root)

        // Tied to the view lifecycle, so collection stops with the view; each emitted address
        // overwrites all six fields, with houseNumber going into the unit number field.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .collect {
                    binding.unitNumberEditText.setText(it.houseNumber)
                    binding.streetNameEditText.setText(it.streetName)
                    binding.barangayEditText.setText(it.barangay)
                    binding.cityEditText.setText(it.city)
                    binding.provinceEditText.setText(it.state)
                    binding.zipCodeEditText.setText(it.postalCode)
                }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as OnboardingActivity).selectStep(3)

        with(viewModel) {
            viewModelScope.launch {
                // The flow keeps no replay, so this value only reaches the form because the
                // collector started in onViewCreated is already active by the time the screen
                // resumes.
                events.emit(requireOnboardingAddress())
            }
        }
    }

    override fun onPause() {
        // Runs before super while the binding is still set, so whatever was typed is kept when the
        // screen is left.
        saveAddress()
        super.onPause()
    }

    private fun saveAddress() {
        // Edits the object the view model already holds, then assigns it back.
        viewModel.requireOnboardingAddress()
            .apply {
                houseNumber = binding.unitNumberEditText.text.toString()
                streetName = binding.streetNameEditText.text.toString()
                barangay = binding.barangayEditText.text.toString()
                city = binding.cityEditText.text.toString()
                state = binding.provinceEditText.text.toString()
                postalCode = binding.zipCodeEditText.text.toString()

                viewModel.onboardingAddress = this
            }
    }

    override fun onNextClick() {
        saveAddress()

        // A true result leads to the error dialog; only a false result saves and moves on to the
        // financial step.
        if (addressValidator.verifyRuleFields(false)) {
            DialogAndQueryHelper.createFormErrorDialog(this)
                .apply {
                    setErrors(addressValidator.getErrorList(false))
                    show()
                }
        } else {
            saveAddress()

            (requireActivity() as OnboardingActivity).scrollToTop()

            findNavController()
                .navigate(OnboardingAddressFragmentDirections.navigateToOnboardingFinancialFragment())
        }
    }

    override fun onPreviousClick() {
        // Same check with true passed in; a false result ends the flow by submitting through the
        // activity.
        if (addressValidator.verifyRuleFields(true)) {
            DialogAndQueryHelper.createFormErrorDialog(this)
                .apply {
                    setErrors(addressValidator.getErrorList(true))
                    show()
                }
        } else {
            saveAddress()

            (requireActivity() as OnboardingActivity).submit()
        }
    }

    override fun onBack() {
        (requireActivity() as OnboardingActivity).scrollToTop()

        // Pops this step without validating; onPause still saves the fields.
        findNavController()
            .navigateUp()
    }

}
