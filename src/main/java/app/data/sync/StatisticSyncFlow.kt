/*
 * Produces the doctor's statistics in two steps: first the values cached in preferences, then the
 * statistics from QueryRecordsLambda for the span from the start of 1970 to the end of this month,
 * which are written back to the cache and emitted. Each collection therefore emits once or twice;
 * when runOrNull gives null, only the cached values appear.
 */
package app.data.sync

import app.coroutine.NetworkUtils.runOrNull
import app.model.DoctorStatistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class StatisticSyncFlow (
    private val repository: DataRepository
){
    val statistics: Flow<DoctorStatistics> = flow {
        // Emit the cached statistics first, then refresh and cache the remote ones.
        emit(
            repository.statisticEncryptedDataManager.preferences.run {
                // Before any save, every key reads its default of zero; the two fields passed as a
                // literal 0 are never cached, so the cached emission always has them at zero.
                DoctorStatistics(
                    getFloat("TOTAL_EARNING", 0.0f).toDouble(),
                    getFloat("TOTAL_EARNING_MONTH", 0.0f).toDouble(),
                    getInt("TOTAL_CONSULTATION", 0),
                    getInt("TOTAL_SCHEDULE_CONSULTATION", 0),
                    getInt("TOTAL_COMPLETED_CONSULTATION", 0),
                    0,
                    0,
                    getInt("TOTAL_LEAVE", 0),
                    getInt("TOTAL_LEAVE_MONTH", 0),
                )
            }
        )
        runOrNull(
            QueryRecordsLambda(
                repository,
                LocalDate.of(1970,1,1).atStartOfDay(),
                LocalDate.now().with(TemporalAdjusters.lastDayOfMonth()).atTime(23,59,59),
            )::invoke
        )?.let { statistic: DoctorStatistics ->
            repository.statisticEncryptedDataManager.preferences.edit().apply {
                putFloat("TOTAL_EARNING", statistic.totalEarnings.toFloat())
                putFloat("TOTAL_EARNING_MONTH", statistic.totalEarningMonth.toFloat())
                putInt("TOTAL_CONSULTATION", statistic.totalConsultations)
                putInt("TOTAL_SCHEDULE_CONSULTATION", statistic.totalScheduledConsultations)
                putInt("TOTAL_COMPLETED_CONSULTATION", statistic.totalCompletedConsultations)
                putInt("TOTAL_LEAVE", statistic.totalLeaveCount)
                putInt("TOTAL_LEAVE_MONTH", statistic.leaveCountThisMonth)
                // commit writes at once, so the cache holds the new values before they are
                // emitted.
                commit()
            }
            emit(statistic)
        }
    }
}
