package app.data.sync

import androidx.room.CoroutinesRoom
import app.appointment.prefetch.LeaveDaoImpl
import app.appointment.prefetch.RoomTask
import app.entity.LeaveEntity
import app.view.ViewUtils

/**
 * Fetches leaves for the range start to end and stores them in the local database.
 */
class InsertRecordsLambda(
        private val repository: DataRepository,
        private val start : Int,
        private val end : Int) {

    suspend operator fun invoke() {
        val result = repository.remoteDataSource.getLeaveList(start, end)
        val dao = repository.localDataSource.database.leaveDao() as LeaveDaoImpl
        val list = result.map {
            LeaveEntity(
                    id=it.id,
                    leaveType = it.type,
                    leaveStatus = it.status,
                    startDate = ViewUtils.millis(it.startDate.atStartOfDay()),
                    endDate = ViewUtils.millis(it.endDate.atStartOfDay()),
                    dateCreated = ViewUtils.millis(it.createdAt),
                    noOfDays = it.duration,
                    reason = it.reason,
                    declineReason = it.declineReason,
                    leaveAttachments = it.attachments
            )

        }
        // Insert inside a database transaction
        CoroutinesRoom.execute(dao.db, true, RoomTask(1, dao, list))
    }
}
