/*
 * Carries one chunk from RelationUtil.recursiveFetchArrayMap back into a MedicalNoteDao loader
 * chosen by index: 0 for ICD-10, 1 for downloadable notes, 2 for orders, and anything else for
 * prescriptions.
 */
package app.appointment.prefetch

import androidx.collection.ArrayMap
import app.entity.MedicalIcd10Entity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity

// Hands one chunk of a relation fetch back to the DAO's matching loader.
@Suppress("UNCHECKED_CAST")
class MedicalNoteFetchLambda(
    val owner: MedicalNoteDao,
    val index: Int
) : (ArrayMap<*, *>) -> Unit {

    /**
     * The map arrives with unknown key and value types. Each cast trusts the index and checks
     * neither keys nor values.
     */
    override fun invoke(map: ArrayMap<*, *>) {

        when (index) {

            0 ->
                owner.loadIcd10(map as ArrayMap<String, ArrayList<MedicalIcd10Entity>>)

            1 ->
                owner.loadDownloadableNotes(map as ArrayMap<String, MedicalNoteDownloadableEntity?>)

            2 ->
                owner.loadOrders(map as ArrayMap<String, ArrayList<MedicalOrderEntity>>)

            else ->
                owner.loadPrescriptions(map as ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>)
        }
    }
}
