/*
 * Dispatches fragment callbacks by a fixed action code: 0 closes the activity, 1 and 2 navigate to
 * the specialization and doctor-list screens, 3 validates and submits the referral, 4 passes a
 * returned name and email to the view model, and any other code loads a specialty by returned id.
 * invoke routes each code to onButtonClick or onFragmentResult, which switch on the same code
 * again, so each instance handles one kind of event.
 */
package cyvelio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.util2.DialogAndQueryHelper
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailFragment
import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailFragmentDirections

class ZendeTraDetailAction(
    private val fragment: ZendeTraDetailFragment,
    private val action: Int
) : (Any) -> Unit {
    override fun invoke(args: Any) {
        when (action) {
            0 -> {
                (args as Boolean)
                // The argument must be a Boolean or the cast throws, but its value is never read.
                fragment.requireActivity().finish()
            }
            1 -> {
                onButtonClick(args as View)
            }
            2 -> {
                onButtonClick(args as View)
            }
            3 -> {
                onButtonClick(args as View)
            }
            4 -> {
                onFragmentResult(args as Bundle?)
            }
            else -> {
                onFragmentResult(args as Bundle?)
            }
        }
    }

    /**
     * Only codes 1 to 3 reach this method, so the else branch handles code 3.
     */
    private fun onButtonClick(v: View) = when (action) {

        1 -> {
            fragment.findNavController()
                .navigate(
                    ZendeTraDetailFragmentDirections.navigateToZendeTraSpecializationFragment(
                        fragment.selectedReferType
                    )
                )
        }

        // Passes the refer type and the loaded specialty's id, or an empty string when no
        // specialty is loaded.
        2 -> {
            fragment.findNavController()
                .navigate(
                    ZendeTraDetailFragmentDirections.navigateToZendeTraDoctorListFragment(
                        fragment.selectedReferType,
                        fragment.viewModel.state?.id ?: ""
                    )
                )
        }

        else -> {
            fragment.inputFieldHelper.let { formHelper ->
                if (formHelper.verifyRuleFields(false)) {
                    DialogAndQueryHelper.createFormErrorDialog(fragment).let { dialog ->
                        dialog.setErrors(fragment.inputFieldHelper.getErrorList(false))
                        dialog.show()
                    }
                } else {
                    fragment.viewModel.also {
                        // Form values are read on click, before the request is launched
                        val appointmentId = fragment.navArgs.value.appointmentId
                        val referralType = fragment.selectedReferType
                        val reasonForReferral = fragment.binding.reasonEditText.text.toString()
                        val chiefComplaint = fragment.binding.chiefCompliantEditText.text.toString()
                        val pertinentInformation = fragment.binding.pertinentInformationEditText.text.toString()

                        // The request runs in viewModelScope, so it lasts as long as the view
                        // model, and its status returns to the fragment through the emitted
                        // events.
                        it.viewModelScope.launch {
                            it.submitReferral(
                                appointmentId,
                                referralType,
                                reasonForReferral,
                                chiefComplaint,
                                pertinentInformation
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles bundles returned by other screens; a null bundle does nothing.
     */
    private fun onFragmentResult(b: Bundle?) = when (action) {
        4 -> {
            b?.let { bundle ->
                val name = bundle.getString("EXTRA_DATA_NAME") ?: ""
                val email = bundle.getString("EXTRA_DATA_EMAIL") ?: ""
                fragment.viewModel.submitDoctorDetail(name, email)
            }
        }
        else -> {
            b?.let { bundle ->
                val doctorId = bundle.getString("EXTRA_DATA_ID") ?: ""
                fragment.viewModel.also {
                    // loadDoctor suspends, so it is launched in viewModelScope instead of running
                    // in this callback.
                    it.viewModelScope.launch {
                        it.loadDoctor(doctorId)
                    }
                }
            }
        }
    }
}
