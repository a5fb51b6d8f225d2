/*
 * Resumes by calling the repository's loadRecentVisits with null and false.
 */
package app.appointment.repo

class FetchContinuation(private val repository: ClinicRepository) {
    suspend fun resume() = repository.loadRecentVisits(null, false)
}
