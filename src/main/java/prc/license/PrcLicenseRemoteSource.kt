/*
 * Turns a license image URL into a License by starting a remote analysis and then polling for its
 * result. analyzeLicense starts the job and passes the request id from the response headers to
 * pollAnalyzeResult, which reads the fields once the status is succeeded. Any other outcome yields
 * null.
 */
package prc.license

import java.net.HttpURLConnection

import kotlinx.coroutines.delay

import app.coroutine.ApiClient

import ph.com.bellano.doctor.data.model.License
import ph.com.bellano.doctor.data.repository.license.remote.request.PrcAnalyzeRequest

import extensions.toLocalDate

internal class PrcLicenseRemoteSource(
    val apiService: ApiClient
) {

    /**
     * Only HTTP 202 Accepted leads to polling; any other status returns null at once.
     */
    suspend fun analyzeLicense(url: String): License? {
        val apiVersion = "2022-08-31"
        val body = PrcAnalyzeRequest(apiVersion = apiVersion, urlSource = url)
        // apiService.service must implement PrcAnalyzeService, or this cast throws
        // ClassCastException.
        val response = (apiService.service as PrcAnalyzeService).analyze(body, apiVersion, "YOUR_OCP_APIM_SUBSCRIPTION_KEY")
        if (response.code() == HttpURLConnection.HTTP_ACCEPTED) {
            // Without the apim-request-id header (any case, as HTTP names go) there is no result to
            // poll, so null is returned.
            val requestId = response.headers().firstOrNull { it.first.equals("apim-request-id", ignoreCase = true) }?.second ?: return null
            return pollAnalyzeResult(requestId)
        }
        return null
    }

    // Polls the analyze result up to six times, waiting one second after each unfinished attempt.
    suspend fun pollAnalyzeResult(requestId: String): License? {
        for (attempt in 0..5) {
            val apiVersion = "2022-08-31"
            val response = (apiService.service as PrcAnalyzeService).getAnalyzeResult(requestId, apiVersion, "YOUR_OCP_APIM_SUBSCRIPTION_KEY")
            // A non-200 reply, or any status other than succeeded, falls through to the delay and
            // the next attempt.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                val body = response.body()
                if (body?.status == "succeeded") {
                    val fields = body.analyzeResult?.documents?.firstOrNull()?.fields
                    // A succeeded result without document fields ends with null instead of
                    // retrying.
                    fields ?: return null
                    val firstName = fields.firstName?.valueString ?: ""
                    val middleName = fields.middleName?.valueString ?: ""
                    val lastName = fields.lastName?.valueString ?: ""
                    val registrationNumber = fields.registrationNumber?.valueString ?: ""
                    val profession = fields.profession?.valueString ?: ""
                    // If MM/dd/yyyy gives null, M/d/yyyy is tried, so a date such as 3/5/2020 can
                    // still parse.
                    val registrationDate = (fields.registrationDate?.valueString ?: "").let { it.toLocalDate("MM/dd/yyyy") ?: it.toLocalDate("M/d/yyyy") }
                    val validUntil = (fields.validUntil?.valueString ?: "").let { it.toLocalDate("MM/dd/yyyy") ?: it.toLocalDate("M/d/yyyy") }
                    return License(
                        firstName,
                        middleName,
                        lastName,
                        registrationNumber,
                        profession,
                        registrationDate,
                        validUntil
                    )
                }
            }
            // The wait also follows the sixth attempt, so a job that never succeeds costs about
            // six seconds before null.
            val delayedTime = 1000L
            delay(delayedTime)
        }
        return null
    }
}
