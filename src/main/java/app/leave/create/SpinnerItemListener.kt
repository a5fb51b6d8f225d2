/*
 * Reacts to spinner selections on several form screens, choosing the screen by kind and casting
 * the fragment to match, so a kind paired with a different fragment type fails with a
 * ClassCastException. Every branch clears the spinner's initial-tag marker on the first call and
 * otherwise clears the field's error. The financial screens (kinds 1 and 3) also show bank details
 * for position 1 and the account number field for position 2, hiding both for any other position.
 * Any other kind drives the referral detail screen.
 */
package app.leave.create

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialFragment
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialFragment
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoFragment
import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailFragment
import cyvelio.loadDoctor

class SpinnerItemListener(
    private val fragment: BaseFragment,
    private val kind: Int
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The initial tag marks the first, programmatic selection: it is cleared instead of resetting the error
        when (kind) {
            0 -> {
                val activityFragment = fragment as CreateLeaveFragment
                // The comparison is by string value, so only the exact tag text counts as the
                // initial selection; after that the tag stays empty and every later selection
                // clears the error.
                if (activityFragment.binding.leaveTypeSpinner.tag == "LEAVE_TYPE_INITIAL_TAG") {
                    activityFragment.binding.leaveTypeSpinner.tag = ""
                } else {
                    activityFragment.binding.leaveTypeInputFieldLayout.updateError(false)
                }
            }

            1 -> {
                val activityFragment = fragment as OnboardingFinancialFragment
                // Position 0 hides both sections, so the placeholder entry shows neither bank nor
                // account input.
                activityFragment.binding.bankDetailsLinearLayout.visibility = if (position == 1) View.VISIBLE else View.GONE
                activityFragment.binding.mayaAccountNumberInputFieldLayout.visibility = if (position == 2) View.VISIBLE else View.GONE
                if (activityFragment.binding.financeSpinner.tag == "FINANCE_TYPE_INITIAL_TAG") {
                    activityFragment.binding.financeSpinner.tag = ""
                } else {
                    activityFragment.binding.financeInputFieldLayout.updateError(false)
                }
            }

            2 -> {
                val activityFragment = fragment as OnboardingProfileInfoFragment
                if (activityFragment.binding.suffixSpinner.tag == "SUFFIX_INITIAL_TAG") {
                    activityFragment.binding.suffixSpinner.tag = ""
                } else {
                    activityFragment.binding.suffixInputFieldLayout.updateError(false)
                }
            }

            3 -> {
                val activityFragment = fragment as EditProfileFinancialFragment
                activityFragment.binding.bankDetailsLinearLayout.visibility = if (position == 1) View.VISIBLE else View.GONE
                activityFragment.binding.mayaAccountNumberInputFieldLayout.visibility = if (position == 2) View.VISIBLE else View.GONE
                if (activityFragment.binding.financeSpinner.tag == "FINANCE_TYPE_INITIAL_TAG") {
                    activityFragment.binding.financeSpinner.tag = ""
                } else {
                    activityFragment.binding.financeInputFieldLayout.updateError(false)
                }
            }

            4 -> {
                val activityFragment = fragment as EditProfileInfoFragment
                if (activityFragment.binding.suffixSpinner.tag == "SUFFIX_INITIAL_TAG") {
                    activityFragment.binding.suffixSpinner.tag = ""
                } else {
                    activityFragment.binding.suffixInputFieldLayout.updateError(false)
                }
            }

            else -> {
                // Position 0 resets the referral: loadDoctor runs with null in the view model
                // scope, the doctor detail is submitted as two empty strings, and the
                // specialization field is disabled; any other position enables it.
                if (position == 0) {
                    val activityFragment = fragment as ZendeTraDetailFragment
                    activityFragment.viewModel.viewModelScope.launch {
                        activityFragment.viewModel.loadDoctor(null)
                    }
                    // This submission runs right away and does not wait for the coroutine launched
                    // above to finish.
                    activityFragment.viewModel.submitDoctorDetail("", "")
                    activityFragment.binding.specializationTextView.isEnabled = false
                } else {
                    val activityFragment = fragment as ZendeTraDetailFragment
                    activityFragment.binding.specializationTextView.isEnabled = true
                }
                // The tag check below runs for every position, after the enable or disable step.
                val activityFragment = fragment as ZendeTraDetailFragment
                if (activityFragment.binding.referTypeSpinner.tag == "FINANCE_TYPE_INITIAL_TAG") {
                    activityFragment.binding.referTypeSpinner.tag = ""
                } else {
                    activityFragment.binding.referTypeInputFieldLayout.updateError(false)
                }
            }
        }
    }

    /**
     * Clearing the selection leaves the form and its errors unchanged.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) {
    }
}
