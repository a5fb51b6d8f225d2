package app.data.sync

import java.time.LocalDate

/**
 * Submits a leave request and pairs the remote Boolean with a fixed message.
 */
class LeaveRequestLambda (
    private val repository: DataRepository,
    private val leaveType: String,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val reason: String,
    private val leaveDays: List<LocalDate>
) {
    /**
     * Exceptions from requestLeave are not caught here. Only the text depends on the result.
     */
    suspend operator fun invoke(): Pair<Boolean, String> =
        repository.remoteDataSource.requestLeave(
            leaveType,
            startDate,
            endDate,
            reason,
            leaveDays
        ).let { result ->
            result to if (result) {
                "Success leave request."
            } else {
                "Leave request failed."
            }
        }
}
