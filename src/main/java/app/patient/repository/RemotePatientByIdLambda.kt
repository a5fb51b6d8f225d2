package app.patient.repository

/**
 * Checks whether the patient ID exists in the remote data source.
 */
class RemotePatientByIdLambda(
    private val repository: PatientRepository,
    private val patientId: String
) : suspend () -> Boolean? {

    /**
     * Each invocation sends a new remote check; nothing is cached here.
     */
    override suspend fun invoke(): Boolean? {
        return repository.remoteDataSource.checkExists(patientId)
    }
}
