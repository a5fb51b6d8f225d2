/*
 * Reads the fragment's radio groups, adapter counts or built onboarding record at call time, so
 * each result reflects the form only as it stands then.
 */
package app.onboarding.specialty

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment

// Tells whether one section of the onboarding form is filled in; kind selects the section.
class ValidationCheck(
    private val fragment: OnboardingSpecialtyFragment,
    private val kind: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean = when (kind) {
        0 -> fragment.binding.professionTypeRadioGroup.checkedRadioButtonId.let {
            it == R.id.professionTypeMedicalRadioButton || it == R.id.professionTypeNonMedicalRadioButton
        }
        1 -> fragment.selectedSpecialtyAdapter.itemCount > 0
        // A No answer needs nothing more, a Yes answer needs at least one hospital picked, and no
        // choice at all fails.
        2 -> when (fragment.binding.hospitalAffiliationRadioGroup.checkedRadioButtonId) {
            R.id.hospitalAffiliationNoRadioButton -> true
            R.id.hospitalAffiliationYesRadioButton -> fragment.selectedHospitalAffiliationAdapter.itemCount > 0
            else -> false
        }
        // Kinds from 4 up pass only when the built record has a non-empty signature.
        3 -> fragment.selectedLanguageDialectAdapter.itemCount > 0
        else -> fragment.viewModel.buildOnboardingSpecialty().signature.isNotEmpty()
    }
}
