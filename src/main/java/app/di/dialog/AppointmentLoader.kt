package app.di.dialog

import ph.com.bellano.doctor.ui.history.consultation.note.ConsultationNoteViewModel

class AppointmentLoader(private val viewModel : ConsultationNoteViewModel, private val appointmentId : String
) {
    suspend fun load() {
        viewModel.eventFlow.emit(NoteDialogStateFirst.INSTANCE)
        val appointment = viewModel.appointmentRepository.setActive(appointmentId, false)
        viewModel.eventFlow.emit(NoteDialogStateSecond.INSTANCE)
        // A null appointment emits no detail state, though loading is already hidden.
        appointment?.let {
            viewModel.eventFlow.emit(ShowAppointmentDetailViewState(it))
        }
    }
}
