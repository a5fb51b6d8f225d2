package app.appointment.prefetch

import androidx.collection.ArrayMap

class ArrayMapDispatcher constructor(private val repository: RelationLoader, private val kind: Int): Function1<ArrayMap<*, *>, Unit> {

    /**
     * Every kind other than 0 to 3, negative ones included, loads occupations.
     */
    override operator fun invoke(map: ArrayMap<*, *>) = when(kind) {
        0 -> repository.loadAddresses(map)
        1 -> repository.loadContacts(map)
        2 -> repository.loadEmergencyContacts(map)
        3 -> repository.loadIdentifiers(map)
        else -> repository.loadOccupations(map)
    }
}
