package login

import ph.com.bellano.doctor.ui.landing.login.LoginViewModel

/**
 * Emits only the validity result, with no loading state and no network call.
 */
internal suspend fun LoginViewModel.phoneValidationCoroutine(
    isoAlpha: String,
    phoneNumber: String
) {
    // With no country set there is nothing to check yet; sending tells the person to set one.
    val countryInfo = countryInfoDataHelper.findCountryByIsoAlpha(isoAlpha) ?: return
    val result = isValidPhoneNumber(countryInfo, phoneNumber)
    events.emit(LoginViewState.LoginButtonEnabled(result))
}
