/*
 * Adapts a ReferralDaoImpl relation fetch to a one-argument function. Kind 0 routes the map to the
 * doctor fetch, and any other kind to the patient fetch, using unchecked casts on the map.
 */
package app.appointment.prefetch

import androidx.collection.ArrayMap
import app.entity.DoctorEntity
import app.entity.PatientEntity

class RelationLoaderLambda(private val owner: ReferralDaoImpl, private val kind: Int) : Function1<Any?, kotlin.Unit> {
        override fun invoke(p1: Any?) {
            val map = p1 as ArrayMap<*, *>
            when (kind) {
                0 -> owner.__fetchRelationshipdoctorsAsdomainDoctor(map as ArrayMap<String, DoctorEntity?>)
                else -> owner.__fetchRelationshippatientsAsdomainPatient(map as ArrayMap<String, PatientEntity?>)
            }
        }
}
