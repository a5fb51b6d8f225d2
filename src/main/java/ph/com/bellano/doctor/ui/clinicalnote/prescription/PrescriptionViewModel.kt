/*
 * Keeps the order and prescription rows last edited on screen and turns user actions into
 * PrescriptionEvent values on one shared flow. Loading reads the stored record and emits it.
 * Saving first compares the given rows with the stored record through hasPrescriptionChanged. It
 * writes them through updateRecord when they differ or the save is manual, and only then emits
 * Saved with the mode. The add methods ask the screen for new rows instead of changing the lists
 * here.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.detail.SaveMode
import app.coroutine.NetworkUtils.runOrNull
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.appointment.repo.ClinicRepository
import app.appointment.repo.updateRecord
import app.model.MedicalOrder
import app.model.MedicalPrescription

@HiltViewModel
class PrescriptionViewModel @Inject constructor(

    val appointmentRepository: ClinicRepository

) : ViewModel() {

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until every active collector has taken it.
     */
    val eventFlow = MutableSharedFlow<PrescriptionEvent>()

    /**
     * The rows as last edited on screen.
     */
    var orders: List<MedicalOrder> = emptyList()
    var prescriptions: List<MedicalPrescription> = emptyList()

    fun onOrdersChanged(orders: List<MedicalOrder>) {
        this.orders = orders
    }

    fun onPrescriptionsChanged(prescriptions: List<MedicalPrescription>) {
        this.prescriptions = prescriptions
    }

    /**
     * Asks the screen for one more blank row.
     */
    fun addOrder() {
        viewModelScope.launch { eventFlow.emit(PrescriptionEvent.AddOrder) }
    }

    fun addPrescription() {
        viewModelScope.launch { eventFlow.emit(PrescriptionEvent.AddPrescription) }
    }

    suspend fun loadMedicalNote(appointmentId: String) {
        // A null record emits nothing.
        appointmentRepository.getRecord(appointmentId)?.let {
            eventFlow.emit(PrescriptionEvent.NoteLoaded(it))
        }
    }

    /**
     * Saves the rows when they differ from the stored note, or always on a manual save, then emits
     * the save mode.
     */
    suspend fun saveMedicalNote(
        appointmentId: String,
        orders: List<MedicalOrder>,
        isIssueOrder: Boolean,
        prescriptions: List<MedicalPrescription>,
        isIssuePrescription: Boolean,
        action: SaveMode
    ) {
        // When no stored record is found this is false, so only a manual save writes anything in
        // that case.
        val changed = hasPrescriptionChanged(appointmentId, orders, isIssueOrder, prescriptions, isIssuePrescription)
        if (changed || action == SaveMode.MANUAL_SAVE) {
            // The given rows replace the stored ones.
            // Stored locally too, so the next step and the finalize check read what was saved.
            runOrNull { appointmentRepository.updateRecord(appointmentId, orders, isIssueOrder, prescriptions, isIssuePrescription) } ?: return
        }
        // Reached without a write when nothing changed on an automatic save; a null result from
        // the update returns above and emits nothing.
        eventFlow.emit(PrescriptionEvent.Saved(action))
    }

    suspend fun hasPrescriptionChanged(
        appointmentId: String,
        orders: List<MedicalOrder>,
        isIssueOrder: Boolean,
        prescriptions: List<MedicalPrescription>,
        isIssuePrescription: Boolean
    ): Boolean {
        appointmentRepository.getRecord(appointmentId)?.let { note ->

            if (note.orders.size != orders.size) {
                return true
            }

            if (note.prescriptions.size != prescriptions.size) {
                return true
            }

            // Orders are compared as sorted names, so row order doesn't count: stored A, B and
            // given B, A pass this check. Prescriptions below are compared with list equality,
            // where order does count.
            if (note.orders.map { (it as? MedicalOrder)?.name ?: it.toString() }.sorted() != orders.map { it.name }.sorted()) {
                return true
            }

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
