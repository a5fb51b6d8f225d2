/*
 * Builds one of two paging sources depending on kind: 0 gives a doctor's appointments in a date
 * range, and any other value gives filtered articles. The constructor arguments are untyped and
 * each branch casts them to what it needs, so a wrong combination fails with a cast or null error
 * only when invoke runs. Each call acquires and binds a new Room query and wraps it, with the DAO
 * and its database, in the matching source.
 */
package app.data.local

import androidx.room.RoomSQLiteQuery

import java.time.LocalDateTime

import app.article.repository2.ArticleRepository
import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.ArticleDaoImpl
import app.view.ViewUtils

import ph.com.bellano.doctor.data.repository.common.local.dao.AppointmentByDatePagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleByStatusPagingSource

/**
 * For kind 0, owner is an AppointmentLocalDataSource, firstArg the start LocalDateTime, secondArg
 * an optional end LocalDateTime and argument the required doctor id; otherwise owner is an
 * ArticleRepository, firstArg optional search text, secondArg an optional Int limit and argument
 * an optional status.
 */
internal class MixedPagingSourceFactory(
    private val kind: Int,
    private val owner: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val argument: String?,
) : () -> androidx.paging.PagingSource<Int, *> {
    override fun invoke(): androidx.paging.PagingSource<Int, *> {
        when (kind) {
            0 -> {
                // Appointments of a doctor scheduled between two dates; a missing end date means no upper bound.
                val appointmentDao = (owner as AppointmentLocalDataSource).database.appointmentDao()
                // firstArg must not be null; the cast throws when it is null or not a
                // LocalDateTime.
                val start = ViewUtils.toEpochSeconds(firstArg as LocalDateTime)
                val endTime = secondArg as LocalDateTime?
                val end = if (endTime != null) ViewUtils.toEpochSeconds(endTime) else Long.MAX_VALUE
                val dao = appointmentDao as AppointmentRelations
                // A null argument throws here, before any query is acquired.
                val doctorId = argument!!
                // Both bounds are inclusive, and with no end date Long.MAX_VALUE lets every
                // appointment from the start onward match.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM appointments WHERE doctor_id = ? AND schedule_start_at >= ? AND schedule_start_at <= ? ORDER BY schedule_start_at DESC",
                    3,
                )
                query.bindString(1, doctorId)
                query.bindLong(2, start)
                query.bindLong(3, end)
                val tables = arrayOf(
                    "patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order",
                    "medical_prescription", "medical_file", "azure_communication", "appointments",
                )
                return AppointmentByDatePagingSource(query, dao, dao.database, *tables)
            }
            else -> {
                // Articles filtered by an optional status and an optional search text, with an optional limit.
                val articleDao = (owner as ArticleRepository).database.articleDaoProvider()
                val search = firstArg as String?
                val limit = secondArg as Int?
                val count = limit ?: Int.MAX_VALUE
                val dao = articleDao as ArticleDaoImpl
                // Seven placeholders: status is bound at 1 and 2, search text at 3 to 6 and the
                // limit at 7; a null value makes its ? IS NULL test true, which turns that filter
                // off. For example status Published with search flu keeps rows whose status
                // lowercases to published and whose title, content or categories contain flu.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM article WHERE ( ? IS NULL OR LOWER(status) = LOWER(?) ) AND ( ? IS NULL OR title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' OR categories LIKE '%' || ? || '%' ) ORDER BY created_at DESC limit ?",
                    7,
                )
                if (argument == null) {
                    query.bindNull(1)
                } else {
                    query.bindString(1, argument)
                }
                if (argument == null) {
                    query.bindNull(2)
                } else {
                    query.bindString(2, argument)
                }
                if (search == null) {
                    query.bindNull(3)
                } else {
                    query.bindString(3, search)
                }
                if (search == null) {
                    query.bindNull(4)
                } else {
                    query.bindString(4, search)
                }
                if (search == null) {
                    query.bindNull(5)
                } else {
                    query.bindString(5, search)
                }
                if (search == null) {
                    query.bindNull(6)
                } else {
                    query.bindString(6, search)
                }
                // A missing limit is bound as Int.MAX_VALUE, which leaves the row count unbounded
                // in practice.
                query.bindLong(7, count.toLong())
                val tables = arrayOf("article")
                // This DAO exposes its database as __db, not database as in the appointment
                // branch.
                return ArticleByStatusPagingSource(query, dao, dao.`__db`, *tables)
            }
        }
    }
}
