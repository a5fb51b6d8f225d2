/*
 * Builds a Room paging source for one section of a patient's profile, chosen by index, over the
 * rows of one table that belong to the given patient. The class is itself a no-argument function,
 * so whatever holds it can call it again to get a new source. Each branch casts the patient DAO to
 * PatientDaoImpl to reach its database and acquires a RoomSQLiteQuery. It then binds the patient
 * id and hands the query, the database and the queried table name to a section-specific paging
 * source. Three branches split patient_history_allergy by category_name, and one more returns the
 * remaining categories.
 */
package app.article.flow

import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import androidx.room.util.StringUtil
import app.appointment.prefetch.PatientDaoImpl
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileContactAllergyPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileDrugAllergyPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileEmergencyContactPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileFamilyPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileFoodAllergyPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileIdentifierPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileImmunizationPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileMedicalPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileMedicationPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileOccupationPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileOtherAllergyPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfilePersonalSocialPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileSurgicalPagingSource

/**
 * The fields are fixed at construction, so every source this instance makes reads the same patient
 * and section; a different section needs a new instance.
 */
class PatientProfilePagingSourceFactory(
    val repository: PatientRepository,
    val patientId: String,
    val index: Int
) :
    () -> PagingSource<*, *> {
    /**
     * Nothing is cached between calls: each call acquires a fresh query and builds a new source.
     * Index 0 is environment allergies, 1 medication allergies, 4 food allergies and 10 all other
     * allergies. Any value outside 0 to 11, negative ones included, falls to the surgical branch.
     */
    override fun invoke(): PagingSource<*, *> {
        return when (index) {


            0 -> {
                // The cast throws ClassCastException if patientDao() returns any other
                // implementation, and the same holds in every branch.
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                // The second argument is the number of placeholders; only patient_id is bound,
                // because the category is a literal in the SQL.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_history_allergy WHERE patient_id = ? AND category_name = 'ENVIRONMENT'",
                    1
                )
                // Binding indices are 1-based, so 1 is the single ? in the statement.
                query.bindString(1, patientId)
                // The table list names the same table as the query's FROM clause, the pattern
                // every branch follows.
                PatientProfileContactAllergyPagingSource(query, dao.db, *arrayOf("patient_history_allergy"))
            }
            1 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_history_allergy WHERE patient_id = ? AND category_name = 'MEDICATION'",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileDrugAllergyPagingSource(query, dao.db, *arrayOf("patient_history_allergy"))
            }
            2 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_profile_emergency_contact WHERE patient_id = ?",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileEmergencyContactPagingSource(query, dao.db, *arrayOf("patient_profile_emergency_contact"))
            }
            3 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_history_family WHERE patient_id = ?",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileFamilyPagingSource(query, dao.db, *arrayOf("patient_history_family"))
            }
            4 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_history_allergy WHERE patient_id = ? AND category_name = 'FOOD'",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileFoodAllergyPagingSource(query, dao.db, *arrayOf("patient_history_allergy"))
            }
            5 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_profile_identifier WHERE patient_id = ?",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileIdentifierPagingSource(query, dao.db, *arrayOf("patient_profile_identifier"))
            }
            6 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_history_immunization WHERE patient_id = ?",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileImmunizationPagingSource(query, dao.db, *arrayOf("patient_history_immunization"))
            }
            7 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_history_medical WHERE patient_id = ?",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileMedicalPagingSource(query, dao.db, *arrayOf("patient_history_medical"))
            }
            8 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_history_medication WHERE patient_id = ?",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileMedicationPagingSource(query, dao.db, *arrayOf("patient_history_medication"))
            }
            9 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_profile_occupation WHERE patient_id = ?",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileOccupationPagingSource(query, dao.db, *arrayOf("patient_profile_occupation"))
            }
            10 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                // These are exactly the categories read by branches 1, 4 and 0, so this branch
                // returns every other allergy row of the patient. Under SQL rules a row whose
                // category_name is NULL fails NOT IN and is left out as well.
                val excludedCategories = listOf("MEDICATION", "FOOD", "ENVIRONMENT")
                val builder = StringUtil.newStringBuilder()
                builder.append("SELECT * FROM patient_history_allergy WHERE patient_id = ")
                builder.append("?")
                builder.append(" AND category_name NOT IN (")
                // size drives both the placeholder count and the argument count, so adding a
                // category to the list needs no other change here.
                val size = excludedCategories.size
                // one placeholder per excluded category
                StringUtil.appendPlaceholders(builder, size)
                // With three categories the SQL becomes SELECT * FROM patient_history_allergy
                // WHERE patient_id = ? AND category_name NOT IN (?,?,?).
                val sql = builder.append(")").toString()
                // The argument count is one for patient_id plus one per category: 3 + 1 = 4.
                val query = RoomSQLiteQuery.acquire(sql, size + 1)
                query.bindString(1, patientId)
                // Categories start at index 2 because index 1 holds patientId; the loop binds
                // MEDICATION to 2, FOOD to 3 and ENVIRONMENT to 4, in list order.
                var argIndex = 2
                for (category in excludedCategories) {
                    query.bindString(argIndex, category)
                    argIndex++
                }
                PatientProfileOtherAllergyPagingSource(query, dao.db, *arrayOf("patient_history_allergy"))
            }
            11 -> {
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_history_personal_social WHERE patient_id = ?",
                    1
                )
                query.bindString(1, patientId)
                PatientProfilePersonalSocialPagingSource(query, dao.db, *arrayOf("patient_history_personal_social"))
            }
            else -> {
                // Reached for index 12 and for every unlisted index, so a wrong index yields
                // surgical history instead of an error.
                val dao = repository.appDatabase.patientDao() as PatientDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM patient_history_surgical WHERE patient_id = ?",
                    1
                )
                query.bindString(1, patientId)
                PatientProfileSurgicalPagingSource(query, dao.db, *arrayOf("patient_history_surgical"))
            }
        }
    }
}
