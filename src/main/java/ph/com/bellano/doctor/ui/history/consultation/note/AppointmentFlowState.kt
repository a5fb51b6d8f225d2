package ph.com.bellano.doctor.ui.history.consultation.note

import ph.com.bellano.doctor.data.model.Appointment

/**
 * A repository result: the data, or a failure with its message.
 */
sealed class Ar<out T, out E> {
    data class Success<out T>(val data: T) : Ar<T, Nothing>()
    data class Failure<out E>(val message: E?) : Ar<Nothing, E>()
}

/**
 * Text for the screen, given as plain text or as a string resource.
 */
sealed class UiText {
    data class Plain(val value: String) : UiText()
    data class Resource(val resId: Int) : UiText()
}

sealed class AppointmentFlowState {
    data class AppointmentSuccess(val appointment: Appointment) : AppointmentFlowState()
    data class AppointmentFailure(val message: String) : AppointmentFlowState()
}
