/*
 * Responds to radio group changes on the specialty onboarding fragment by updating its views,
 * adapters and view model. Kind 0 shows the hospital field only for the Yes answer. Other kinds
 * reset the specialty selection and emit the new profession type.
 */
package app.onboarding.specialty

import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment

// Kind 0 reacts to the hospital affiliation group, any other kind to the profession type group.
class SpecialtyRadioListener(
    private val fragment: OnboardingSpecialtyFragment,
    private val kind: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                val isChecked = checkedId == R.id.hospitalAffiliationYesRadioButton
                fragment.binding.hospitalAffiliationInputFieldLayout.isVisible = isChecked
                // Answering No clears any hospitals already picked, so hidden choices don't stay
                // selected.
                if (!isChecked) fragment.selectedHospitalAffiliationAdapter.submitItems(listOf())
            }
            else -> {
                // A new profession type empties the specialty text, the selected list and the
                // options before the type is published.
                fragment.binding.specialtyTextView.setText("")
                if (fragment.selectedSpecialtyAdapter.differ.currentList.isNotEmpty()) {
                    fragment.selectedSpecialtyAdapter.differ.submitList(emptyList())
                }
                fragment.setupSpecialtyOptions(emptyList())
                val model = fragment.viewModel
                // Any id other than the two buttons, such as -1 when the group is cleared, emits
                // null.
                val professionType = when (checkedId) {
                    R.id.professionTypeMedicalRadioButton -> true
                    R.id.professionTypeNonMedicalRadioButton -> false
                    else -> null
                }
                model.viewModelScope.launch {
                    model.isMedicalDoctor.emit(professionType)
                }
                fragment.binding.professionTypeInputFieldLayout.updateError(false)
            }
        }
    }
}
