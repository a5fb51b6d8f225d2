/*
 * Sends one leave request through the remote data source and pairs its boolean result with a fixed
 * message, a success text for true and a failure text for false.
 */
package app.data.sync

import java.time.LocalDate
import ph.com.bellano.doctor.data.model.UploadFile

/**
 * Each instance holds the arguments of one request, and each invoke sends that request again.
 */
class LeaveRequestLambda (
    private val repository: DataRepository,
    private val leaveType: String,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val reason: String,
    private val files: List<UploadFile>
) {
    /**
     * Exceptions from doRequestLeave are not caught here. Only the text depends on the result.
     */
    suspend operator fun invoke(): Pair<Boolean, String> =
        repository.remoteDataSource.doRequestLeave(
            leaveType,
            startDate,
            endDate,
            reason,
            files
        ).let { result ->
            result to if (result) {
                "Success leave request."
            } else {
                "Leave request failed."
            }
        }
}
