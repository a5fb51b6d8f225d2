/*
 * Wraps an onboarding address as one event on the address edit flow.
 */
package app.onboarding3

data class AddressChangeViewState(
    val addressInfo: OnboardingAddress,
)
