package login

import ph.com.bellano.doctor.ui.landing.login.LoginViewModel

/**
 * Emits only the validity result, with no loading state and no network call.
 */
internal suspend fun LoginViewModel.phoneValidationCoroutine(
    isoAlpha: String,
    phoneNumber: String
) {
    // Throws NullPointerException for an unknown country code.
    val countryInfo = countryInfoDataHelper.findCountryByIsoAlpha(isoAlpha)!!
    val result = isValidPhoneNumber(countryInfo, phoneNumber)
    events.emit(LoginViewState.LoginButtonEnabled(result))
}
