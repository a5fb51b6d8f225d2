package app.onboarding.specialty

/**
 * The states OnboardingSpecialtyViewModel emits to the specialty step.
 */
abstract class BaseNavigationState
