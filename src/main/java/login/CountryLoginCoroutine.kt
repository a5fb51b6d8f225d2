/*
 * Checks the country and phone number, then signs in through authRepository and reports every
 * outcome on events: an invalid-number state, or a ShowLoading/HideLoading pair around the call
 * followed by success (user id and resend time) or a failure message.
 */
package login

import ph.com.bellano.doctor.ui.landing.login.LoginViewModel

internal suspend fun LoginViewModel.countryLoginCoroutine(
    isoAlpha: String,
    phoneNumber: String
) {
    // A country must be set before the number can be checked.
    val countryInfo = countryInfoDataHelper.findCountryByIsoAlpha(isoAlpha) ?: return events.emit(InvalidPhoneNumberViewState("Please select your country"))

    if (!isValidPhoneNumber(countryInfo, phoneNumber)) {
        // Equal bounds mean a fixed length, e.g. 10 and 10 gives "should be 10 digit long"; 9 and
        // 11 gives the "between 9 to 11" form.
        val message = if (countryInfo.minPhoneLength == countryInfo.maxPhoneLength) {
            "${countryInfo.name} mobile number should be ${countryInfo.minPhoneLength} digit long"
        } else {
            "${countryInfo.name} mobile number should be between ${countryInfo.minPhoneLength} to ${countryInfo.maxPhoneLength} digit long"
        }
        events.emit(InvalidPhoneNumberViewState(message))
        return
    }

    val countryCode = countryInfo.countryCode
    events.emit(LoginViewState.ShowLoading)
    val result = this.authRepository.signIn(countryCode, phoneNumber, isoAlpha)
    val status = result.status
    val message = result.message
    val userId = result.userId
    val remainingTime = result.remainingTimeToResend
    // HideLoading is sent before branching, so loading ends on both success and failure.
    events.emit(LoginViewState.HideLoading)

    if (status) {
        events.emit(LoginMobileNumberSuccessViewState(userId, remainingTime))
    } else {
        // Handle error
        events.emit(LoginFailedViewState(message))
    }
}
