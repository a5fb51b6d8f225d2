/*
 * Writes one record-status row through the DAO's shared statement, following the same acquire,
 * bind, transaction and release sequence as the note write. The constructor only stores six column
 * values, and call() binds them to positions 1 through 6. The row is written once the transaction
 * is marked successful, and the statement always goes back to its SharedSQLiteStatement.
 */
package app.appointment.prefetch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateRecordStatusCall implements Callable<Object> {
    public final PatientDaoImpl database;
    public final String recordId;
    public final String patientId;
    public final String doctorId;
    public final String clinicId;
    public final String visitId;
    public final String updatedAt;


    public UpdateRecordStatusCall(PatientDaoImpl database, String recordId, String patientId,
                                  String doctorId, String clinicId, String visitId, String updatedAt) {
        this.database = database;
        this.recordId = recordId;
        this.patientId = patientId;
        this.doctorId = doctorId;
        this.clinicId = clinicId;
        this.visitId = visitId;
        this.updatedAt = updatedAt;
    }

    @Override
    public final Object call() {
        PatientDaoImpl dao = this.database;
        // Here recordId is bound first, at position 1, and updatedAt last, at 6. The order must
        // match this statement's placeholders.
        SharedSQLiteStatement sharedStatement = dao.get__insertAdapter15();
        final RoomDatabase db = dao.getDb();
        final SupportSQLiteStatement statement = sharedStatement.acquire();
        // The five identifiers are null-checked, and a null one is bound as SQL NULL.
        if (this.recordId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.recordId);
        }
        if (this.patientId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, this.patientId);
        }
        if (this.doctorId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, this.doctorId);
        }
        if (this.clinicId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, this.clinicId);
        }
        if (this.visitId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, this.visitId);
        }
        // updatedAt is the only value bound without a null branch.
        statement.bindString(6, this.updatedAt);
        try {
            db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                // Commit happens only if executeUpdateDelete returns normally. Otherwise
                // endTransaction ends the transaction uncommitted.
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            // Releases the statement even when execution throws.
            sharedStatement.release(statement);
        }
    }
}
