package app.appointment.prefetch

import androidx.collection.ArrayMap

// Hands one chunk of a relation fetch back to the owner's matching loader.
class ArrayMapFetchLambda(
    val owner: AppointmentRelations,
    val index: Int
) : (ArrayMap<String, Any>) -> Unit {

    /**
     * The index picks the loader. Indices 0–6 are fixed, so reordering cases changes which
     * relation a chunk fills.
     */
    override fun invoke(map: ArrayMap<String, Any>) {

        when (index) {

            0 ->
                owner.loadAzureCommunications(map)

            1 ->
                owner.loadDoctors(map)

            2 ->
                owner.loadMedicalFiles(map)

            3 ->
                owner.loadMedicalNotes(map)

            4 ->
                owner.loadMedicalNoteDownloadables(map)

            5 ->
                owner.loadMedicalOrders(map)

            6 ->
                owner.loadMedicalPrescriptions(map)

            else ->
                owner.loadPatients(map)
        }
    }
}
