/*
 * Emits the full loading sequence for the specialty screen: a loading state, then specialty,
 * hospital, association, dialect and HMO options, then freshly built details, then an idle state,
 * so collectors see every option list before the details.
 */
package app.onboarding.specialty

import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyViewModel

suspend fun OnboardingSpecialtyViewModel.emitSpecialtyState(isActive: Boolean?) {
    specialtyEvents.emit(SpecialtyLoadingState.INSTANCE)
    specialtyEvents.emit(SpecialtyOptionsViewState(filterSpecialtiesByActive(isActive)))
    specialtyEvents.emit(HospitalAffiliationOptionsLoaded(loadHospitalAffiliations()))
    specialtyEvents.emit(MedicalAssociationOptionsLoaded(loadMedicalAssociations()))
    // Dialect and HMO lists are fetched only while empty, so repeated calls reuse them.
    if (dialectOptions.isEmpty()) dialectOptions = cmsRepository.languageList()
    specialtyEvents.emit(LanguageDialectOptionsLoaded(dialectOptions))

    if (hmoAffiliationOptions.isEmpty()) hmoAffiliationOptions = cmsRepository.hmoList()
    specialtyEvents.emit(HmoAffiliationOptionsLoaded(hmoAffiliationOptions))

    specialtyEvents.emit(SpecialtyDetailsLoaded(buildOnboardingSpecialty()))

    specialtyEvents.emit(SpecialtyIdleState.INSTANCE)
}
