package app.patient.repository

import kotlinx.coroutines.flow.FlowCollector
import ph.com.bellano.doctor.data.model.Patient

/**
 * Emits at most twice: nothing if the patient is not stored locally, and only the local record if
 * the remote detail is null.
 */
class PatientSyncFlow(
    private val repository: PatientRepository,
    private val patientId: String,
    private val searchTerm: String
) : suspend (FlowCollector<Patient>) -> Unit {

    /**
     * Saving happens before the second emit, so that emission matches what was persisted; if the
     * save fails, it never happens.
     */
    override suspend fun invoke(collector: FlowCollector<Patient>) {
        // Fetch local patient
        val localPatient = repository.localDataSource.getPatient(patientId) ?: return

        // Emit the local model immediately
        collector.emit(localPatient)

        // Fetch detailed info from the remote source
        val detailed = repository.remoteDataSource.getPatientAdvanceDetail(
            localPatient.firstName,
            localPatient.lastName,
            localPatient.birthDate,
            localPatient.gender,
            searchTerm
        ) ?: return

        // Copy detailed fields
        localPatient.advanceProfilePicture = detailed.advanceProfilePicture
        // Both emissions are the same instance, mutated here between them.
        localPatient.suffix = detailed.suffix
        localPatient.nationality = detailed.nationality
        localPatient.religion = detailed.religion
        localPatient.civilStatus = detailed.civilStatus
        localPatient.clinicalNotes = detailed.clinicalNotes
        localPatient.allergies = detailed.allergies
        localPatient.medications = detailed.medications
        localPatient.vaccinations = detailed.vaccinations
        localPatient.diagnoses = detailed.diagnoses
        localPatient.labResults = detailed.labResults
        localPatient.prescriptions = detailed.prescriptions
        localPatient.appointments = detailed.appointments
        localPatient.attachments = detailed.attachments
        localPatient.vitalSigns = detailed.vitalSigns
        localPatient.referrals = detailed.referrals
        localPatient.insurancePolicies = detailed.insurancePolicies

        // Save back to the local data source
        repository.localDataSource.savePatientGraph(localPatient)

        // Emit the full updated model
        collector.emit(localPatient)
    }
}
