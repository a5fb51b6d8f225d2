/*
 * Carries updated profile info as a LicenseViewState for observers.
 */
package app.onboarding

data class ProfileInfoChangeViewState(val profileInfo: OnboardingProfileInfo) : LicenseViewState()
