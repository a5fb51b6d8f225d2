/*
 * Streams one patient in two stages: the locally stored record first, then that same record filled
 * in with details fetched from the remote source. Both sources are reached through the
 * repository's public fields. If no local patient exists, nothing is emitted. If the remote lookup
 * returns null, only the first emission happens. The enriched record is saved locally before the
 * second emission.
 */
package app.patient.repository

import kotlinx.coroutines.flow.FlowCollector
import ph.com.bellano.doctor.data.model.Patient

class PatientSyncFlow(
    private val repository: PatientRepository,
    private val patientId: String,
    private val searchTerm: String
) : suspend (FlowCollector<Patient>) -> Unit {

    /**
     * The same object is emitted twice and changed in between, so a collector that kept the first
     * emission also sees the copied fields. The remote lookup is keyed on name, birth date, gender
     * and search term rather than patientId.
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
        // Only these detail fields are overwritten, while the local name, birth date and gender
        // are kept.
        localPatient.suffix = detailed.suffix
        localPatient.nationality = detailed.nationality
        localPatient.religion = detailed.religion
        localPatient.civilStatus = detailed.civilStatus
        localPatient.occupations = detailed.occupations
        localPatient.addresses = detailed.addresses
        localPatient.contacts = detailed.contacts
        localPatient.identifiers = detailed.identifiers
        localPatient.emergencyContacts = detailed.emergencyContacts
        localPatient.allergies = detailed.allergies
        localPatient.familyHistory = detailed.familyHistory
        localPatient.immunizations = detailed.immunizations
        localPatient.medicalHistory = detailed.medicalHistory
        localPatient.medications = detailed.medications
        localPatient.personalSocialHistory = detailed.personalSocialHistory
        localPatient.surgicalHistory = detailed.surgicalHistory

        // Save back to the local data source
        repository.localDataSource.savePatientGraph(localPatient)

        // Emit the full updated model
        collector.emit(localPatient)
    }
}
