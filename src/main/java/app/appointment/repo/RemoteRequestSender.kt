package app.appointment.repo

class RemoteRequestSender(
    private val repository: AppointmentRepository,
    private val key: String,
    private val value: String
) {
    /**
     * Remote only; local storage is not updated with the new caller id.
     */
    suspend fun send() = repository.remoteDataSource.updateCallerId(key, value)
}
