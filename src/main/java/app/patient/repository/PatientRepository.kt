package app.patient.repository

import app.coroutine.NetworkUtils.runOrNull
import remote.PatientRemoteDataSource
import java.time.LocalDate
import ph.com.bellano.doctor.data.model.Patient

class PatientRepository(
    val localDataSource: app.article.flow.PatientRepository,
    val remoteDataSource: PatientRemoteDataSource
) {

    /**
     * Fetches a patient by ID, first from local cache, then from remote source if not found.
     * With [forceRemote] the remote source is queried directly.
     * A patient loaded from the remote source is stored locally.
     */
    suspend fun fetchPatient(patientId: String, forceRemote: Boolean = false): Patient? = runOrNull {
        // Forced mode skips the local lookup; a null remote result returns null without touching
        // any cached copy.
        if (forceRemote) {
            remoteDataSource.getPatient(patientId)?.also {
                localDataSource.insertPatient(it)
            }
        } else {
            // A local hit returns without any remote call, so the cached record is served as
            // stored.
            localDataSource.getPatientEntity(patientId)
                ?: remoteDataSource.getPatient(patientId)?.also {
                    localDataSource.insertPatient(it)
                }
        }
    }

    /**
     * Saves the patient's name, suffix and date of birth on the server; a null suffix is left out.
     * Updates local cache if found.
     */
    suspend fun searchPatient(
        id: String,
        firstName: String,
        middleName: String,
        lastName: String,
        suffix: String?,
        birthdate: LocalDate?
    ): Patient? {
        // Unlike fetchPatient, this call is not wrapped in runOrNull.
        val patient = remoteDataSource.doUpdateInfo(
            id, firstName, middleName, lastName, suffix, birthdate
        )

        patient?.let { localDataSource.insertPatient(it) }
        return patient
    }
}
