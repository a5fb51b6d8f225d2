/*
 * Carries the normalized login page URL that the collector loads into the web view.
 */
package app.b2c

internal data class OnboardingUrlSuccessViewState(val url: String) : B2cViewState()
