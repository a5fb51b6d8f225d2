/*
 * A ProfileViewState that carries one DoctorStatistics value, with equality and hashing based only
 * on that value, so two states holding equal statistics compare equal.
 */
package app.profile.coroutines

import app.model.DoctorStatistics

class StatisticLoadedViewState(val statistic: DoctorStatistics) : ProfileViewState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticLoadedViewState) return false

        if (statistic != other.statistic) return false

        return true
    }

    override fun hashCode(): Int {
        return statistic.hashCode()
    }

    override fun toString(): String {
        return "DoctorStatisticLoadedViewState(statistic=$statistic)"
    }
}
