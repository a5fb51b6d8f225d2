package ph.com.bellano.doctor.ui.clinicalnote.prescription

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.appointment.repo.AppointmentRepository
import app.model.MedicalOrder

@HiltViewModel
internal class PrescriptionViewModel @Inject constructor(

    private val appointmentRepository: AppointmentRepository

) : ViewModel() {

    val eventFlow = MutableSharedFlow<PrescriptionEvent>()

    /**
     * Returns false when no record is found for the appointment, so a missing record counts as
     * unchanged.
     */
    suspend fun hasPrescriptionChanged(
        appointmentId: String,
        orders: List<MedicalOrder>,
        isIssueOrder: Boolean,
        prescriptions: List<Prescription>,
        isIssuePrescription: Boolean
    ): Boolean {
        appointmentRepository.getRecord(appointmentId)?.let { note ->

            if (note.orders.size != orders.size) {
                return true
            }

            if (note.prescriptions.size != prescriptions.size) {
                return true
            }

            // Order names are sorted before comparing, so reordering alone is no change, while
            // duplicate names still count.
            if (note.orders.map { it.name }.sorted() != orders.map { it.name }.sorted()) {
                return true
            }

            // Prescriptions, unlike orders, are compared in list order using each element's own
            // equality.
            if (note.prescriptions != prescriptions) {
                return true
            }

            if (note.isIssueOrder != isIssueOrder) {
                return true
            }

            if (note.isIssuePrescription != isIssuePrescription) {
                return true
            }
        }

        return false
    }
}
