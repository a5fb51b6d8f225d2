/*
 * Fetches one range of leave records from the remote source and maps each to a LeaveEntity,
 * storing dates as epoch seconds. The whole list is then inserted through a single Room
 * transaction.
 */
package app.data.sync

import androidx.room.CoroutinesRoom
import app.appointment.prefetch.LeaveDao
import app.appointment.prefetch.RoomTask
import app.entity.LeaveEntity
import extensions.toEpochSeconds

class InsertRecordsLambda(
        private val repository: DataRepository,
        private val start : Int,
        private val end : Int) {

    suspend operator fun invoke() {
        val result = repository.remoteDataSource.getLeaveList(start, end)
        val dao = repository.localDataSource.database.leaveDao() as LeaveDao
        val list = result.map {
            // startDate and endDate are widened to the start of their day before conversion;
            // createdAt is converted as it is.
            LeaveEntity(
                    id=it.id,
                    type = it.type,
                    status = it.status,
                    startDate = it.startDate.atStartOfDay().toEpochSeconds(),
                    endDate = it.endDate.atStartOfDay().toEpochSeconds(),
                    createdAt = it.createdAt.toEpochSeconds(),
                    duration = it.duration,
                    reason = it.reason,
                    declineReason = it.declineReason,
                    attachments = it.attachments
            )

        }
        // Insert inside a database transaction
        CoroutinesRoom.execute(dao.__db, true, RoomTask(1, dao, list))
    }
}
