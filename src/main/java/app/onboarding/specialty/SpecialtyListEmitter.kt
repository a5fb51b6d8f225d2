/*
 * Emits the specialties filtered by the nullable active flag as one options state.
 */
package app.onboarding.specialty

import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyViewModel

suspend fun OnboardingSpecialtyViewModel.emitSpecialtyList(isActive: Boolean?) {
    specialtyEvents.emit(SpecialtyOptionsViewState(filterSpecialtiesByActive(isActive)))
}
