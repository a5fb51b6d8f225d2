/*
 * Loads an appointment's certificate record and saves form edits through ClinicRepository,
 * reporting both on one shared flow. load emits the stored record, if there is one. save compares
 * the form with the stored record, writes when needed, and always emits the (SaveMode, changed)
 * pair that drives navigation.
 */
package ph.com.bellano.doctor.ui.clinicalnote.certificate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.coroutine.NetworkUtils.runOrNull
import app.util.logDebug as log
import app.appointment.detail.SaveMode
import app.appointment.repo.ClinicRepository

@HiltViewModel
class CertificateViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
) : ViewModel() {

    /**
     * Carries both records and (SaveMode, Boolean) pairs as Any, so the collector tells them apart
     * by type.
     */
    val eventFlow = MutableSharedFlow<Any>()

    fun load(appointmentId: String) {
        viewModelScope.launch {
            // A null record emits nothing, which leaves the form empty.
            appointmentRepository.getRecord(appointmentId)?.let { eventFlow.emit(it) }
        }
    }

    fun save(
        appointmentId: String,
        fitToWorkStatus: String,
        fitToWorkOthers: String,
        recommendations: String,
        issueChecked: Boolean,
        action: SaveMode
    ) {
        log("Save - appointmentId: $appointmentId")
        log("Save - fitToWorkStatus: $fitToWorkStatus")
        log("Save - fitToWorkOthers: $fitToWorkOthers")
        log("Save - recommendations: $recommendations")
        viewModelScope.launch {
            // Since a missing record counts as unchanged, a BACK, NEXT, EXIT or FINALIZE save with
            // no stored record writes nothing; only MANUAL_SAVE writes.
            val changed = hasCertificateChanged(
                appointmentId,
                fitToWorkStatus,
                fitToWorkOthers,
                recommendations,
                issueChecked
            )
            // Saved when something changed, or always on a manual save.
            if (changed || action == SaveMode.MANUAL_SAVE) {
                // Stored locally too, so the next step and the finalize check read what was saved.
                runOrNull { appointmentRepository.updateNote(appointmentId, fitToWorkStatus, fitToWorkOthers, recommendations, issueChecked) }
            }
            // Emitted whether or not a write happened, so the screen always moves on.
            eventFlow.emit(action to changed)
        }
    }

    /**
     * Reads the record again and compares it field by field, returning true at the first
     * difference. For example, an unchanged status with an edited recommendation returns true.
     */
    suspend fun hasCertificateChanged(
        appointmentId: String,
        fitToWorkStatus: String,
        fitToWorkOthers: String,
        recommendations: String,
        issueChecked: Boolean
    ): Boolean {
        return appointmentRepository.getRecord(appointmentId).let {
            when {
                // No stored record counts as unchanged
                it == null -> false
                it.fitToWorkStatus != fitToWorkStatus -> true
                it.fitToWorkOthers != fitToWorkOthers -> true
                it.recommendation != recommendations -> true
                it.isIssueMedicalCertificate != issueChecked -> true
                else -> false
            }
        }
    }
}
