/*
 * Writes LeaveEntity objects into the leave table through Room and replaces rows that clash on a
 * key. bind copies nine plain fields into their placeholders and first turns the attachment list
 * into JSON text with the UploadFileParser from leaveDao. The paging sources read that column back
 * with the same parser's fromJson.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import converters.UploadFileParser
import app.entity.LeaveEntity
import app.appointment.prefetch.LeaveDao

import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl

@Suppress("UNCHECKED_CAST")
public class LeaveInsertionAdapter(
    database: AppDatabase_Impl,
    private val leaveDao: LeaveDao,
) : EntityInsertionAdapter<LeaveEntity>(database) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `leave` (`id`,`type`,`status`,`start_date`,`end_date`,`created_at`,`duration`,`reason`,`declineReason`,`attachment`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes 1 to 10 follow the column list in createQuery. The three dates are bound as integers
     * and read back with getLong.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: LeaveEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.status)
        statement.bindLong(4, entity.startDate)
        statement.bindLong(5, entity.endDate)
        statement.bindLong(6, entity.createdAt)
        statement.bindString(7, entity.duration)
        statement.bindString(8, entity.reason)
        statement.bindString(9, entity.declineReason)
        // The parser comes from the same leaveDao property the paging sources decode with, which
        // keeps writing and reading in step.
        val _tmpTmpAttachment: UploadFileParser = leaveDao.__converters.value
        val _tmpAttachment: String = _tmpTmpAttachment.toJson(entity.attachments)
        statement.bindString(10, _tmpAttachment)
    }
}
