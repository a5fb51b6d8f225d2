package app.appointment.prefetch

import androidx.collection.ArrayMap

/**
 * kind 0 loads doctors, and any other value loads patients.
 */
class RelationLoaderLambda(private val owner: ReferralDaoImpl, private val kind: Int) : Function1<Any?, kotlin.Unit> {
        override fun invoke(p1: Any?) {
            // Throws ClassCastException if the argument is not an ArrayMap.
            val map = p1 as ArrayMap<*, *>
            when (kind) {
                0 -> ReferralDaoImpl.`loadDoctorsInto`(owner, map)
                else -> ReferralDaoImpl.`loadPatientsInto`(owner, map)
            }
        }
}
