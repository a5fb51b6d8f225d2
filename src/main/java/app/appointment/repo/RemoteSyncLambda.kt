/*
 * Sends showVideo to the remote data source's status update, returning its result.
 */
package app.appointment.repo

suspend fun ClinicRepository.remoteSync(showVideo: Boolean) = remoteDataSource.updateStatus(showVideo)
