package app.appointment.prefetch

import androidx.paging.PagingSource
import app.entity.LeaveEntity

/**
 * Room DAO for leave requests. Its queries run through the implementation's adapters and callables.
 */
interface LeaveDao2 {
    /** Leaves of the status (every status when null), latest request first. */
    fun getLeaveByStatusPagingSource(status: String?): PagingSource<Int, LeaveEntity>

    /** As getLeaveByStatusPagingSource, at most limit rows. */
    fun getLeaveByStatusPagingSourceLimited(status: String?, limit: Int): PagingSource<Int, LeaveEntity>
}
