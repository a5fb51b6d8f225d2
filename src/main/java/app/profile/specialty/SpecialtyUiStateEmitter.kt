/*
 * Loads the specialty screen's data in a fixed order. It emits a loading event first, then one
 * event per option list, then the saved specialty details, and finally a clear-errors event.
 */
package app.profile.specialty

import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyViewModel

internal class SpecialtyUiStateEmitter(
    private val model: EditProfileSpecialtyViewModel
) {

    suspend fun invoke() {
        val uiEventFlow = model.eventFlow
        uiEventFlow.emit(EditSpecialtyLoadingShown)
        // A null professional type counts as medical; only an explicit false relaxes the filter.
        val isLicenseRequired = model.authRepository.getCurrentUser().professionalType != false
        uiEventFlow.emit(EditSpecialtyListLoaded(model.filterSpecialties(isLicenseRequired)))
        uiEventFlow.emit(EditHospitalOptionsLoaded(model.loadHospitalOptions()))
        uiEventFlow.emit(DialectsLoaded(model.loadAssociationOptions()))
        // The language and HMO lists are fetched from the CMS repository only when the cached list
        // is empty, so later runs reuse the view model's copies.
        if (model.dialectOptions.isEmpty()) {
            model.dialectOptions = model.cmsRepository.languageList()
        }
        uiEventFlow.emit(EditLanguageOptionsLoaded(model.dialectOptions))
        if (model.hmoOptions.isEmpty()) {
            model.hmoOptions = model.cmsRepository.hmoList()
        }
        uiEventFlow.emit(EditHmoOptionsLoaded(model.hmoOptions))
        uiEventFlow.emit(EditSpecialtyDetailsLoaded(model.getOnboardingSpecialtyInfo()))
        uiEventFlow.emit(ClearErrorsState)
    }
}
