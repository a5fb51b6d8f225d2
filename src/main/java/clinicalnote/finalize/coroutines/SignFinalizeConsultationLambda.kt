/*
 * Signs and finalizes a consultation through the repository and reports progress as events: a sign
 * request first, then a loading event once the call returns or throws, then success or failure.
 */
package clinicalnote.finalize.coroutines

import ph.com.bellano.doctor.ui.clinicalnote.finalize.FinalizeConsultationViewModel

class SignFinalizeConsultationLambda(
    val viewModel: FinalizeConsultationViewModel,
    val consultationId: String,
    val clinicId: String,
    val idToken: String
) {
    suspend operator fun invoke() {
        val fallbackMessage = "Failed to sign and finalize consultation."
        viewModel.events.emit(SignRequestedEvent)
        try {
            val result = viewModel.appointmentRepository.signDocument(
                consultationId,
                clinicId,
                idToken
            )
            viewModel.events.emit(FinalizeLoadingEvent)
            // A null result counts as a failure and reports the fallback message.
            if (result != null) {
                viewModel.events.emit(FinalizeSuccessEvent)
            } else {
                viewModel.events.emit(FinalizeSavingFailedViewState(fallbackMessage))
            }
        } catch (throwable: Throwable) {
            // The failure path also emits the loading event first, so listeners see the same event
            // order on both paths.
            viewModel.events.emit(FinalizeLoadingEvent)
            viewModel.events.emit(
                FinalizeSavingFailedViewState(throwable.message ?: fallbackMessage)
            )
        }
    }
}
