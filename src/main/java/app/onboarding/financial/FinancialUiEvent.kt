package app.onboarding.financial

/**
 * The states OnboardingFinancialViewModel emits to the financial step.
 */
abstract class FinancialUiEvent

/**
 * A document upload started.
 */
object FinancialLoadingShown : FinancialUiEvent()

/**
 * A document upload returned, whether or not a URL came back.
 */
object FinancialRetryEvent : FinancialUiEvent()
