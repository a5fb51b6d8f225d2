package ph.com.bellano.doctor.ui.main.leave.create

/**
 * Events of the create-leave screen.
 */
sealed class CreateLeaveEvent {
    data class PopulateRequester(val requesterName: String) : CreateLeaveEvent()
}
