/*
 * Reports on the view model's events flow, as AgreementEvents, whether e-documents need a warning
 * or a confirmation. With the feature flag off it emits PROCEED at once. Otherwise it shows
 * loading and loads the appointment record, then checks its orders, prescriptions and
 * recommendation. Only when none of these exist does it flag the record through the repository.
 * Every exit after SHOW_LOADING emits HIDE_LOADING first.
 */
package app.appointment.detail

import app.appointment.repo.FlagRecordLambda
import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteViewModel

class ClinicalNoteLoadCoroutine(
    private val model: ClinicalNoteViewModel,
    private val appointmentId: String
) {

    suspend fun load() {
        val isEdocsIssueToEnabled = model.featureFlagData.isEdocsIssueToEnabled()
        if (!isEdocsIssueToEnabled) {
            model.events.emit(AgreementEvent.PROCEED)
            return
        }
        model.events.emit(AgreementEvent.SHOW_LOADING)
        // A missing record hides loading and returns without emitting PROCEED.
        val record = model.appointmentRepository.getRecord(appointmentId) ?: run {
            model.events.emit(AgreementEvent.HIDE_LOADING)
            return
        }
        // One entry per document type not yet issued, and one per document type present
        val unissuedDocs = ArrayList<Boolean>()
        val existingDocs = ArrayList<Boolean>()
        if (record.hasOrders()) {
            if (!record.isIssueOrder) {
                unissuedDocs.add(true)
            }
            existingDocs.add(true)
        }
        if (record.hasPrescriptions()) {
            if (!record.isIssuePrescription) {
                unissuedDocs.add(true)
            }
            existingDocs.add(true)
        }
        if (record.hasRecommendation()) {
            if (!record.isIssueMedicalCertificate) {
                unissuedDocs.add(true)
            }
            existingDocs.add(true)
        }
        // The warning takes priority over the confirmation. For example, a record with issued
        // prescriptions and an unissued order puts one entry in unissuedDocs, so the warning
        // shows. When every present document is issued, only existingDocs has entries, and the
        // confirmation shows.
        if (!unissuedDocs.isEmpty()) {
            model.events.emit(AgreementEvent.HIDE_LOADING)
            model.events.emit(AgreementEvent.SHOW_EDOCS_WARNING)
            return
        }
        if (!existingDocs.isEmpty()) {
            model.events.emit(AgreementEvent.HIDE_LOADING)
            model.events.emit(AgreementEvent.SHOW_EDOCS_CONFIRMATION)
            return
        }
        // Reached only when the record has no orders, prescriptions or recommendation. A null
        // result still sends HIDE_LOADING but withholds PROCEED.
        val result = NetworkUtils
            .runOrNull(FlagRecordLambda(model.appointmentRepository, appointmentId))
        model.events.emit(AgreementEvent.HIDE_LOADING)
        if (result != null) model.events.emit(AgreementEvent.PROCEED)
    }
}
