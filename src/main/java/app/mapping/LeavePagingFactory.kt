/*
 * Puts three unrelated jobs behind one no-argument function. The integer kind picks the job, and
 * untyped fields are cast back on each call. Two kinds query the repository's database for paging
 * sources, and the third passes a list and a callback to a list handler.
 */
package app.mapping

import androidx.paging.PagingSource
import extensions.toEpochSeconds as toSeconds
import listing.ItemListHandler
import java.time.LocalDate

// kind 0 builds the attendance paging source, kind 1 the leave paging source,
// any other kind runs the owner's list action.
class LeavePagingFactory(
    private val owner: Any?,
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : () -> Any
{
    // Puts the repository in owner, the limit in first and the status in second, and fixes kind to
    // 1.
    constructor(limit: Int?, repository: ClinicRecordRepository, status: String?) : this(repository, limit, 1, status)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any
    {
        // The casts hold only when the fields match the kind. A mismatch throws ClassCastException
        // when invoke runs, not at construction.
        return when (kind)
        {
            0 -> attendancePagingSource(owner as ClinicRecordRepository, first as LocalDate, second as LocalDate)
            1 -> leavePagingSource(owner as ClinicRecordRepository, first as Int?, second as String?)
            else ->
            {
                (owner as ItemListHandler).handleItems(first as List<*>, second as () -> Unit)
                Unit
            }
        }
    }

    private fun attendancePagingSource(repository: ClinicRecordRepository, startDate: LocalDate, endDate: LocalDate): PagingSource<*, *> {
        val startOfDay = startDate.atStartOfDay().toSeconds()
        // The range ends at the last whole second of the end date, so a one-day range covers
        // 00:00:00 through 23:59:59.
        val endOfDay = endDate.atTime(23, 59, 59).toSeconds()
        return repository.database.attendanceDao().getAttendancePagingSource(startOfDay, endOfDay)
    }

    private fun leavePagingSource(repository: ClinicRecordRepository, limit: Int?, status: String?)
            : PagingSource<*, *>
    {
        // A null limit selects the unbounded query; otherwise the limited one.
        return if (limit != null) repository.database.leaveDao().getLeaveByStatusPagingSourceLimited(status, limit)
            else repository.database.leaveDao().getLeaveByStatusPagingSource(status)
    }
}
