package app.patient.repository

import app.coroutine.NetworkUtils.runOrNull
import doctor.patient.remote.PatientRemoteSource
import java.time.LocalDate
import ph.com.bellano.doctor.data.model.Patient

class PatientRepository(
    val localDataSource: app.article.flow.PatientRepository,
    val remoteDataSource: PatientRemoteSource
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
     * Searches for a patient by detailed info.
     * Updates local cache if found.
     */
    suspend fun searchPatient(
        firstName: String,
        middleName: String,
        lastName: String,
        suffix: String,
        phoneNumber: String,
        birthdate: LocalDate
    ): Patient? {
        // Unlike fetchPatient, this call is not wrapped in runOrNull.
        val patient = remoteDataSource.updateInfo(
            firstName, middleName, lastName, suffix, phoneNumber, birthdate
        )

        patient?.let { localDataSource.insertPatient(it) }
        return patient
    }
}
