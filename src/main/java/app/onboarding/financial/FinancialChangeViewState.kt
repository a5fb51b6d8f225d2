/*
 * UI event carrying the current onboarding financial info for the view to show.
 */
package app.onboarding.financial

data class FinancialChangeViewState(val financialInfo: OnboardingFinancial) : FinancialUiEvent()
