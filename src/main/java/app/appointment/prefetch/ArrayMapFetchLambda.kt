/*
 * Routes one chunk of a relation fetch to the AppointmentRelations loader picked by index. Before
 * the call, it casts the untyped map to the value type that loader expects.
 */
package app.appointment.prefetch

import androidx.collection.ArrayMap
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import app.entity.MedicalFileEntity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import app.entity.PatientEntity

// Hands one chunk of a relation fetch back to the owner's matching loader.
class ArrayMapFetchLambda(
    val owner: AppointmentRelations,
    val index: Int
) : (ArrayMap<String, Any>) -> Unit {

    /**
     * These casts are unchecked. They check neither keys nor values, so a map whose values don't
     * fit the index fails only when the loader reads a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(map: ArrayMap<String, Any>) {

        // Indexes 0 to 6 each pick one loader. Any other index, including 7 or a negative number,
        // falls through to loadPatients.
        when (index) {

            0 ->
                AppointmentRelations.loadAzureCommunications(owner, map as ArrayMap<String, AzureCommunicationEntity>)

            1 ->
                AppointmentRelations.loadDoctors(owner, map as ArrayMap<String, DoctorEntity>)

            // Indexes 2, 5 and 6 carry a list per key, so one key can collect many rows. The other
            // indexes map a single entity per key.
            2 ->
                AppointmentRelations.loadMedicalFiles(owner, map as ArrayMap<String, ArrayList<MedicalFileEntity>>)

            3 ->
                AppointmentRelations.loadMedicalNotes(owner, map as ArrayMap<String, MedicalNoteEntity>)

            4 ->
                AppointmentRelations.loadMedicalNoteDownloadables(owner, map as ArrayMap<String, MedicalNoteDownloadableEntity>)

            5 ->
                AppointmentRelations.loadMedicalOrders(owner, map as ArrayMap<String, ArrayList<MedicalOrderEntity>>)

            6 ->
                AppointmentRelations.loadMedicalPrescriptions(owner, map as ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>)

            else ->
                AppointmentRelations.loadPatients(owner, map as ArrayMap<String, PatientEntity>)
        }
    }
}
