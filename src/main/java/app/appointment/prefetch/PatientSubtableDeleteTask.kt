/*
 * Runs one DELETE as a Callable on the repository's database, against one of twelve patient
 * profile or history tables chosen by kind. Each method builds "DELETE FROM <table> WHERE
 * patient_id = ? AND id NOT IN (...)" with one placeholder per id. It binds patientId first and
 * the ids after it, then executes inside a transaction that commits only if the statement returns
 * without throwing. Rows of other patients are never touched, and this patient's rows whose id is
 * in ids are kept. The twelve methods differ only in table name, so any change to binding or
 * transaction order must be repeated in each.
 */
package app.appointment.prefetch

import androidx.room.util.StringUtil
import java.util.concurrent.Callable

// Deletes the patient's rows whose id is not in [ids] from the table selected by [kind].
class PatientSubtableDeleteTask constructor(private val ids: List<String>,
        private val repository: PatientDaoImpl,
        private val patientId: String, private val kind: Int): Callable<Unit> {
    /**
     * Kinds 0 to 10 map to the methods below in order; kind 11 and any other value, including
     * negative ones, delete from patient_history_surgical.
     */
    override fun call() = when(kind) {
        0 -> deleteStaleAddresses()
        1 -> deleteStaleAllergies()
        2 -> deleteStaleContacts()
        3 -> deleteStaleEmergencyContacts()
        4 -> deleteStaleFamilyHistory()
        5 -> deleteStaleIdentifiers()
        6 -> deleteStaleImmunizations()
        7 -> deleteStaleMedicalHistory()
        8 -> deleteStaleMedications()
        9 -> deleteStaleOccupations()
        10 -> deleteStalePersonalSocialHistory()
        else -> deleteStaleSurgicalHistory()
    }

    /**
     * For patient "p" and ids ["a", "b"], this builds "DELETE FROM patient_profile_address WHERE
     * patient_id = ? AND id NOT IN (?,?)" and binds 1 = "p", 2 = "a", 3 = "b".
     */
    private fun deleteStaleAddresses() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_profile_address WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        // Placeholders are appended once per id, so their count always matches the bindings made
        // in the loop below.
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        // patientId takes index 1 because its placeholder comes first in the SQL text; the ids
        // start at index 2, so the id at list position i is bound to i + 2.
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        // The statement is compiled and bound before the transaction begins. It is closed in the
        // finally block after endTransaction, so it is released even when execution throws.
        val __db = repository.db
        __db.beginTransaction()
        try {
            // The count of deleted rows that executeUpdateDelete returns is discarded, so the
            // caller cannot tell how many rows were removed.
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_history_allergy.
     */
    private fun deleteStaleAllergies() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_history_allergy WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        // Duplicate ids only add extra placeholders with the same value, which does not change
        // which rows NOT IN keeps.
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_profile_contact.
     */
    private fun deleteStaleContacts() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_profile_contact WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_profile_emergency_contact.
     */
    private fun deleteStaleEmergencyContacts() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_profile_emergency_contact WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            // Binding happens before beginTransaction, so only the delete itself runs inside the
            // transaction.
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_history_family.
     */
    private fun deleteStaleFamilyHistory() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_history_family WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_profile_identifier.
     */
    private fun deleteStaleIdentifiers() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_profile_identifier WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            // If this throws, success is never marked, so endTransaction in the finally block ends
            // the transaction without committing the delete.
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_history_immunization.
     */
    private fun deleteStaleImmunizations() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_history_immunization WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_history_medical.
     */
    private fun deleteStaleMedicalHistory() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_history_medical WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_history_medication.
     */
    private fun deleteStaleMedications() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_history_medication WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_profile_occupation.
     */
    private fun deleteStaleOccupations() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_profile_occupation WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_history_personal_social.
     */
    private fun deleteStalePersonalSocialHistory() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_history_personal_social WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.close()
        }
    }

    /**
     * Same steps as deleteStaleAddresses, against patient_history_surgical; this method also
     * handles every kind the when in call does not match explicitly.
     */
    private fun deleteStaleSurgicalHistory() {
        val builder = StringUtil.newStringBuilder()
        builder.append("DELETE FROM patient_history_surgical WHERE patient_id = ")
        builder.append("?")
        builder.append(" AND id NOT IN (")
        val size: Int = ids.size
        StringUtil.appendPlaceholders(builder, size)
        builder.append(")")
        val query = builder.toString()
        val statement = repository.db.compileStatement(query)
        var argIndex = 1
        statement.bindString(argIndex, patientId)
        argIndex = 2
        for (id: String in ids) {
            statement.bindString(argIndex, id)
            argIndex++
        }
        val __db = repository.db
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            // endTransaction comes before close, matching the other eleven methods, so the
            // statement is released only after the transaction has ended.
            __db.endTransaction()
            statement.close()
        }
    }

}
