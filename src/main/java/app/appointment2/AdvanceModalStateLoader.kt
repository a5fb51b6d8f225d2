package app.appointment2

import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

/**
 * Emits one AdvanceModalState built from a stored preference flag and the remote subscription
 * status.
 */
class AdvanceModalStateLoader(private val viewModel: AppointmentMainViewModel) {

    suspend fun load() {
        val prefs = viewModel.authRepository.userEncryptedData
        val showCheckBellanoAdvance = prefs.prefs.getBoolean("BELLANO_ADVANCE_SHOW_MODAL", false)

        // A null result counts as having no active subscription, so the flag alone decides.
        val advance = viewModel.doctorRepository.fetchRemote()
        val hideAdvance = advance != null && advance.hasActiveSubscription
        // The modal is shown only when the flag is set and no active subscription exists
        val state = AdvanceModalState(showCheckBellanoAdvance && !hideAdvance)
        viewModel.events.emit(state)

    }
}
