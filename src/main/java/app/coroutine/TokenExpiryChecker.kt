package app.coroutine

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import java.util.Date

class TokenExpiryChecker(token: String) {
    private val leewaySeconds = 30L
    /**
     * An undecodable token leaves jwt null, and isExpired then returns false.
     */
    val jwt: JWT? = try {
        JWT(token)
    } catch (e: DecodeException) {
        null
    }

    fun isExpired(): Boolean {
        return jwt?.let {
            if (leewaySeconds < 0L) {
                throw IllegalArgumentException("The leeway must be a positive value.")
            }
            // The token counts as expired when its expiry lies before now minus the leeway,
            // or its issue time lies after now plus the leeway.
            val todayTime = (Math.floor((Date().time / 1000L).toDouble()) * 1000.0).toLong()
            val futureToday = Date(todayTime + leewaySeconds * 1000L)
            val pastToday = Date(todayTime - leewaySeconds * 1000L)
            val expiresAt = it.expiresAt
            // A missing exp or iat claim never makes the token expired.
            val expValid = expiresAt == null || !pastToday.after(expiresAt)
            val issuedAt = it.issuedAt
            val iatValid = issuedAt == null || !futureToday.before(issuedAt)
            !expValid || !iatValid
        } ?: false
    }
}
