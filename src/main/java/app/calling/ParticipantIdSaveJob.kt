/*
 * Sends a participant id with its thread id through RemoteRequestSender inside
 * NetworkUtils.runOrNull. A null id skips the send, and a null threadId is sent as an empty
 * string.
 */
package app.calling

import app.appointment.repo.RemoteRequestSender
import app.coroutine.NetworkUtils

class ParticipantIdSaveJob(
    val participantId: String?,
    val participantIdHolder: ConsultationCallViewModel2,
    val threadId: String?
) {
    suspend fun run() {
        participantId?.also { safeId ->
            NetworkUtils.runOrNull {
                RemoteRequestSender(participantIdHolder.appointmentRepository, threadId.orEmpty(), safeId).send()
            }
        }
    }
}
