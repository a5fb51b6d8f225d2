package app.onboarding.email

/**
 * The states OnboardingVerifyEmailViewModel emits to the email verification dialog.
 */
abstract class ViewState
