package app.onboarding.agreement

import ph.com.bellano.doctor.ui.onboarding.agreement.Event

/**
 * Loading signals of an agreement upload.
 */
enum class AgreementEvent : Event {
    SHOW_LOADING,
    HIDE_LOADING,
}

/**
 * The agreement after a signed PDF was uploaded or withdrawn.
 */
data class AgreementStateEvent(val agreement: OnboardingAgreement) : Event
