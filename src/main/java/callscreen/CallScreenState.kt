package callscreen

import ph.com.bellano.doctor.data.model.Appointment

/**
 * What the consultation call's view model tells its screen; StateCollector kind 10 shows it.
 */
sealed class CallScreenState

/**
 * The doctor has arrived in the appointment: the screen sets up the call with its Azure token.
 */
data class CallStarted(val appointment: Appointment) : CallScreenState()

object Loading : CallScreenState()

object HideLoading : CallScreenState()

/**
 * The call was ended: the screen hangs up, and the call's end finishes the screen.
 */
object EndCall : CallScreenState()

/**
 * The backend refused the doctor's arrival; the screen shows the failure and closes.
 */
object ArriveFailed : CallScreenState()

object OpenChat : CallScreenState()

object OpenPatientFiles : CallScreenState()

object OpenClinicalNote : CallScreenState()
