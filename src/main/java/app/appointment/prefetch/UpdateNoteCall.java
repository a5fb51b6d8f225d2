/*
 * Writes one note row through a shared, precompiled SQLite statement that the DAO hands out,
 * packaged as a Callable so the caller chooses the thread. The constructor only captures the DAO
 * and twelve column values, and all database work happens in call(). call() acquires the
 * statement, binds the values to positions 1 through 12, runs it inside a transaction and then
 * returns the statement to its SharedSQLiteStatement.
 */
package app.appointment.prefetch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateNoteCall implements Callable<Object> {
    /**
     * Supplies both the shared statement and the RoomDatabase that owns the transaction.
     */
    public final PatientDaoImpl database;
    public final String noteId;
    public final String noteText;
    public final String noteType;
    public final String createdBy;
    public final String signature;
    public final Long recordedAt;
    public final Double latitude;
    public final Double longitude;
    public final String attachment;
    public final String remarks;
    public final String status;
    public final String recordId;


    public UpdateNoteCall(PatientDaoImpl database, String noteId, String noteText, String noteType,
                          String createdBy, String signature, Long recordedAt, Double latitude,
                          Double longitude, String attachment, String remarks, String status, String recordId) {
        this.database = database;
        this.noteId = noteId;
        this.noteText = noteText;
        this.noteType = noteType;
        this.createdBy = createdBy;
        this.signature = signature;
        this.recordedAt = recordedAt;
        this.latitude = latitude;
        this.longitude = longitude;
        this.attachment = attachment;
        this.remarks = remarks;
        this.status = status;
        this.recordId = recordId;
    }

    @Override
    public final Object call() {
        PatientDaoImpl dao = this.database;
        // The DAO fixes the statement's SQL, so the bind positions below must follow its
        // placeholder order, with recordId last at 12.
        SharedSQLiteStatement sharedStatement = dao.get__insertAdapter14();
        final RoomDatabase db = dao.getDb();
        final SupportSQLiteStatement statement = sharedStatement.acquire();
        // Nullable values take a bindNull branch. noteText, noteType, createdBy and recordId go
        // straight to bindString with no null branch.
        if (this.noteId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.noteId);
        }
        statement.bindString(2, this.noteText);
        statement.bindString(3, this.noteType);
        statement.bindString(4, this.createdBy);
        if (this.signature == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, this.signature);
        }
        if (this.recordedAt == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, this.recordedAt);
        }
        if (this.latitude == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, this.latitude);
        }
        if (this.longitude == null) {
            statement.bindNull(8);
        } else {
            statement.bindDouble(8, this.longitude);
        }
        if (this.attachment == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, this.attachment);
        }
        if (this.remarks == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, this.remarks);
        }
        if (this.status == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, this.status);
        }
        statement.bindString(12, this.recordId);
        try {
            // Binding finishes before the transaction opens, so only the execution runs inside it.
            db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                // The transaction is marked successful only after the statement runs, so if
                // executeUpdateDelete throws, endTransaction closes it without committing. The
                // returned row count is discarded.
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            // The outer finally returns the statement even when the transaction fails, so later
            // calls can reuse it.
            sharedStatement.release(statement);
        }
    }
}
