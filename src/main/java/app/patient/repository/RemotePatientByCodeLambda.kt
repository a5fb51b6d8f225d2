package app.patient.repository

/**
 * Verifies the patient ID against the remote data source.
 */
class RemotePatientByCodeLambda(
    private val repository: PatientRepository,
    private val patientId: String
) : suspend () -> Boolean? {

    /**
     * Each invocation sends a new remote verification; nothing is cached here.
     */
    override suspend fun invoke(): Boolean? {
        return repository.remoteDataSource.verifyPatient(patientId)
    }
}
