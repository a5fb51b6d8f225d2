/*
 * Third step of the profile editor: an address form whose six fields are read from and written
 * back to an activity-scoped view model, so entries survive leaving and returning to the step.
 * Each resume reloads the address and the collector refills the fields, and each pause copies the
 * fields back. Continue checks five fields and either lists the errors in a dialog or moves on to
 * the financial step; back scrolls to the top and pops to the previous step.
 */
package ph.com.bellano.doctor.ui.profile.edit.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DialogAndQueryHelper
import ui.profile.edit.EditProfileCallback
import validation.InputFieldHelper
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentEditProfileAddressBinding
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity

@AndroidEntryPoint
class EditProfileAddressFragment :
    Hilt_EditProfileAddressFragment(R.layout.fragment_edit_profile_address),
    EditProfileCallback {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private var binding: FragmentEditProfileAddressBinding? = null
    /**
     * Shared with the activity, so the address outlives this fragment's view.
     */
    private val viewModel: EditProfileAddressViewModel by activityViewModels()
    private val formValidator = InputFieldHelper()

    override fun handleBack() {
        (requireActivity() as EditProfileActivity).scrollToTop()
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the other five fields gets a rule carrying its own error message; the unit
        // number field gets none.
        binding = FragmentEditProfileAddressBinding.bind(view).apply {
            streetNameInputFieldLayout.addRule(getString(R.string.edit_profile_address_street_name_error_required))
            barangayInputFieldLayout.addRule(getString(R.string.edit_profile_address_barangay_error_required))
            cityInputFieldLayout.addRule(getString(R.string.edit_profile_address_city_error_required))
            provinceInputFieldLayout.addRule(getString(R.string.edit_profile_address_province_error_required))
            zipCodeInputFieldLayout.addRule(getString(R.string.edit_profile_address_zip_code_error_required))
        }
        formValidator.attach(binding!!.root)

        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission overwrites all six fields, including unsaved typing. Unit number maps
            // to floorNumber and province to state.
            viewModel.addressInfoFlow.collect { info ->
                binding?.apply {
                    unitNumberEditText.setText(info.floorNumber)
                    streetNameEditText.setText(info.streetName)
                    barangayEditText.setText(info.barangay)
                    cityEditText.setText(info.city)
                    provinceEditText.setText(info.state)
                    zipCodeEditText.setText(info.postalCode)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as EditProfileActivity).highlightStep(3)

        viewModel.loadAddress()
    }

    /**
     * Copies the fields on every pause, so typed input is kept when this step is left even without
     * pressing continue.
     */
    override fun onPause() {
        saveFormInputs()
        super.onPause()
    }

    override fun onContinue() {
        saveFormInputs()
        // A true result leads to the error dialog and keeps the user on this step. Inputs were
        // saved just above, so nothing typed is lost.
        if (formValidator.verifyRuleFields(false)) {

            DialogAndQueryHelper.createFormErrorDialog(this)
                .apply {
                    setErrors(formValidator.getErrorList(false))
                }.show()
        } else {
            saveFormInputs()

            (requireActivity() as EditProfileActivity).scrollToTop()
            val directions =
                EditProfileAddressFragmentDirections.navigateToOnboardingFinancialFragment()
            findNavController().navigate(directions)
        }
    }

    /**
     * Overwrites the six fields of the current address object from the edit texts and hands it
     * back. This needs the binding, so it may run only while the view exists.
     */
    fun saveFormInputs() {
        viewModel.getOnboardingAddressInfo().apply {
            floorNumber = binding!!.unitNumberEditText.text.toString()
            streetName = binding!!.streetNameEditText.text.toString()
            barangay = binding!!.barangayEditText.text.toString()
            city = binding!!.cityEditText.text.toString()
            state = binding!!.provinceEditText.text.toString()
            postalCode = binding!!.zipCodeEditText.text.toString()
        }.also { viewModel.setOnboardingAddressInfo(it) }
    }
}
