package app.onboarding2

/**
 * The states OnboardingViewModel emits to OnboardingActivity while the registration is saved,
 * as a draft or for review.
 */
abstract class RegistrationViewState

/**
 * Emitted before the registration is sent.
 */
object RegisterAttemptEvent : RegistrationViewState()

/**
 * Emitted once the save has finished, whether it succeeded or failed.
 */
object RegisterLoadingEvent : RegistrationViewState()

/**
 * The draft was saved.
 */
object DraftSavedEvent : RegistrationViewState()

/**
 * The registration was sent for review.
 */
object RegisterSuccessEvent : RegistrationViewState()
