/*
 * Fetches leave statistics between two date-times from the remote source and returns the result
 * unchanged.
 */
package app.data.sync

import java.time.LocalDateTime

class QueryRecordsLambda(
        private val repository: DataRepository,
        private val startDate: LocalDateTime,
        private val endDate: LocalDateTime) {

    suspend operator fun invoke() = repository.remoteDataSource.getLeaveStatistics(startDate, endDate)

}
