/*
 * Wraps a remote caller-id update for key and value as a reusable suspend lambda.
 */
package app.appointment.repo

class RemoteRequestSender(
    private val repository: ClinicRepository,
    private val key: String,
    private val value: String
) : suspend () -> Boolean? {
    suspend fun send() = repository.remoteDataSource.updateCallerId(key, value)

    override suspend fun invoke() = send()
}
