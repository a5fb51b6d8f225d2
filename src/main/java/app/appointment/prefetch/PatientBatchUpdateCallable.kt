package app.appointment.prefetch

import app.entity.PatientHistoryAllergyEntity
import app.entity.PatientHistoryFamilyEntity
import app.entity.PatientHistoryImmunizationEntity
import app.entity.PatientHistoryMedicalEntity
import app.entity.PatientHistoryMedicationEntity
import app.entity.PatientHistoryPersonalSocialEntity
import app.entity.PatientHistorySurgicalEntity
import app.entity.PatientProfileAddressEntity
import app.entity.PatientProfileContactEntity
import app.entity.PatientProfileEmergencyContactEntity
import app.entity.PatientProfileIdentifierEntity
import app.entity.PatientProfileOccupationEntity
import java.util.concurrent.Callable

/**
 * Inserts [items] into the patient table selected by [kind], numbered as PatientSubtableDeleteTask
 * numbers them: 0 addresses, 1 allergies, 2 contacts, 3 emergency contacts, 4 family history,
 * 5 identifiers, 6 immunizations, 7 medical history, 8 medications, 9 occupations, 10 personal
 * and social history, any other kind surgical history, in a transaction of its own (so Room tells
 * the observers of the table).
 */
@Suppress("UNCHECKED_CAST")
class PatientBatchUpdateCallable(
    private val dao: PatientDaoImpl,
    private val items: List<Any>,
    private val kind: Int
) : Callable<Unit> {
    override fun call() = dao.db.runInTransaction(Runnable { when (kind) {
        0 -> dao.__insertAdapter2.insert(items as List<PatientProfileAddressEntity>)
        1 -> dao.__insertAdapter7.insert(items as List<PatientHistoryAllergyEntity>)
        2 -> dao.__insertAdapter3.insert(items as List<PatientProfileContactEntity>)
        3 -> dao.__insertAdapter4.insert(items as List<PatientProfileEmergencyContactEntity>)
        4 -> dao.__insertAdapter8.insert(items as List<PatientHistoryFamilyEntity>)
        5 -> dao.__insertAdapter5.insert(items as List<PatientProfileIdentifierEntity>)
        6 -> dao.__insertAdapter9.insert(items as List<PatientHistoryImmunizationEntity>)
        7 -> dao.__insertAdapter10.insert(items as List<PatientHistoryMedicalEntity>)
        8 -> dao.__insertAdapter11.insert(items as List<PatientHistoryMedicationEntity>)
        9 -> dao.__insertAdapter6.insert(items as List<PatientProfileOccupationEntity>)
        10 -> dao.__insertAdapter12.insert(items as List<PatientHistoryPersonalSocialEntity>)
        else -> dao.__insertAdapter13.insert(items as List<PatientHistorySurgicalEntity>)
    } })
}
