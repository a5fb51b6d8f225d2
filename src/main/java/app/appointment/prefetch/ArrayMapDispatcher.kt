/*
 * Routes a type-erased ArrayMap to one of five loader methods on the repository, chosen by the
 * kind fixed at construction, so one Function1 class can serve several child-entity relations.
 */
package app.appointment.prefetch

import androidx.collection.ArrayMap
import app.entity.PatientProfileAddressEntity
import app.entity.PatientProfileContactEntity
import app.entity.PatientProfileEmergencyContactEntity
import app.entity.PatientProfileIdentifierEntity
import app.entity.PatientProfileOccupationEntity

class ArrayMapDispatcher constructor(private val repository: PatientDaoImpl, private val kind: Int): Function1<ArrayMap<*, *>, Unit> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(map: ArrayMap<*, *>) = when(kind) {
        0 -> repository.loadAddresses(map as ArrayMap<String, ArrayList<PatientProfileAddressEntity>>)
        1 -> repository.loadContacts(map as ArrayMap<String, ArrayList<PatientProfileContactEntity>>)
        2 -> repository.loadEmergencyContacts(map as ArrayMap<String, ArrayList<PatientProfileEmergencyContactEntity>>)
        3 -> repository.loadIdentifiers(map as ArrayMap<String, ArrayList<PatientProfileIdentifierEntity>>)
        else -> repository.loadOccupations(map as ArrayMap<String, ArrayList<PatientProfileOccupationEntity>>)
    }
}
