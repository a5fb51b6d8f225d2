/*
 * A sealed loading, completed and success status for the form, plus an event carrying a possibly
 * null Specialization.
 */
package cyvelio

import app.model.Specialization

/**
 * Events of the referral form (ZendeTraDetailViewModel.events).
 */
abstract class CyveLioUiEvent

sealed class CyveLioStatus : CyveLioUiEvent() {
    object Loading : CyveLioStatus()
    object Completed : CyveLioStatus()
    object Success : CyveLioStatus()
}

data class DoctorLoadedEvent(val specialization: Specialization?) : CyveLioUiEvent()
