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
