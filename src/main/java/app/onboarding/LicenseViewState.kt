package app.onboarding

import ph.com.bellano.doctor.data.model.License

/**
 * The states OnboardingProfileInfoViewModel emits to OnboardingProfileInfoFragment.
 */
sealed class LicenseViewState

object LicenseAnalysisStarted : LicenseViewState()
object LicenseAnalysisFinished : LicenseViewState()
object LicenseFailed : LicenseViewState()
object ProfileLoadingShown : LicenseViewState()
object ProfileRefresh : LicenseViewState()
data class LicenseSuccessState(val license: License) : LicenseViewState()
data class EmailValidation(val isEmailValid: Boolean, val isEmailVerified: Boolean) : LicenseViewState()
data class PhoneValidation(val isPhoneValid: Boolean, val isPhoneVerified: Boolean) : LicenseViewState()
/** Signing out started (StartupEventLauncher). */
object ProfileCreated : LicenseViewState()
/** The signed-in doctor's data is cleared from the device. */
object FetchDoctorStatus : LicenseViewState()
/** Signed out: the app goes back to its landing screen. */
object GoogleEmailChanged : LicenseViewState()
/** The email address is to be verified (the verify email dialog). */
object EmailVerificationRequested : LicenseViewState()
/** The contact number is to be verified (the verify phone dialog). */
object PhoneVerificationRequested : LicenseViewState()
/** The uploaded PRC photo is to be shown. */
data class PrcLinkRequested(val url: String) : LicenseViewState()
