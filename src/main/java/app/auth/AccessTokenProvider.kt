package app.auth

import api.ApiServiceHolder
import api.RefreshTokenApi
import app.coroutine.TokenExpiryChecker
import app.network.auth.UserEncryptedData
import app.network.auth.UserPreferences
import ph.com.bellano.doctor.data.repository.common.remote.authenticator.refresh.RefreshTokenRequest
import ph.com.bellano.doctor.data.repository.common.remote.authenticator.refresh.RefreshTokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse

/**
 * Supplies an access token from the stored preferences. If the stored token fails isValidToken, it
 * refreshes once. Any failed refresh wipes every preference and fires onSessionExpired.
 */
class AccessTokenProvider(
    private val refreshTokenRemoteDataSource: ApiServiceHolder,
    private val userEncryptedData: UserEncryptedData
) {

    /**
     * Invoked after the preferences are already cleared, once per failed refresh; leaving it null
     * means nothing is notified.
     */
    var onSessionExpired: (() -> Unit)? = null

    fun getValidAccessToken(): String? {
        val pref = userEncryptedData
        // userEncryptedData must be a UserPreferences, otherwise this cast throws
        // ClassCastException.
        val prefs = (pref as UserPreferences).prefs
        val accessToken = prefs.getString("USER_ACCESS_TOKEN", "") ?: ""

        // if the access token is still valid, go directly to the return statement down below
        if(isValidToken(accessToken)) return accessToken

        // if the refresh token is empty, the session is cleared and ended
        val refreshToken = prefs.getString("USER_REFRESH_TOKEN", "") ?: ""

        val newAccessToken: String? = if(refreshToken.isNotEmpty()) {
            // the policy name is taken from the "tfp" claim of the stored access token
            val expiredAccessToken = prefs.getString("USER_ACCESS_TOKEN", "") ?: ""
            // The claim is read from the stored, possibly expired token; a missing claim or
            // unparseable token sends an empty policy name.
            val policyName = TokenExpiryChecker(expiredAccessToken).jwt?.getClaim("tfp")?.asString() ?: ""

            // get new tokens
            val retrofit = refreshTokenRemoteDataSource.apiService.service as RefreshTokenApi
            // execute() blocks the calling thread until the refresh call returns; an unsuccessful
            // HTTP response gives a null body and lands in the clearing branch.
            val res: BaseResponse<RefreshTokenResponse>? = retrofit.refreshToken(
                RefreshTokenRequest(refreshToken, policyName, "android-practitioner"))
                .execute().body()
            val data = res?.data
            if(data != null) {
                val token = data.token
                // Only a valid token is saved; an invalid one still clears storage and is rejected
                // by the final check.
                if(isValidToken(token)) {
                    // we were able to get a new access token, so store that
                    pref.saveTokens(token, data.refreshToken)
                } else {
                    // we were not able to get a new access token, so start from beginning
                    prefs.edit().run {
                        remove("PROFESSION_TYPE")
                        // clear() in the same editor drops every key, and commit() writes
                        // synchronously, so storage is empty before onSessionExpired runs.
                        clear()
                        commit()
                    }
                    onSessionExpired?.invoke()
                }
                token
            } else {
                // no tokens were returned, so start from beginning
                prefs.edit().run {
                    remove("PROFESSION_TYPE")
                    clear()
                    commit()
                }
                onSessionExpired?.invoke()
                null
            }
        } else {
            // there is no refresh token, so start from beginning
            prefs.edit().run {
                remove("PROFESSION_TYPE")
                clear()
                commit()
            }
            onSessionExpired?.invoke()
            null
        }

        // if the new access token received from the refresh token API
        // is still invalid, we assume the access token is null

        return if(newAccessToken.isNullOrEmpty() || !isValidToken(newAccessToken))
            null
        else newAccessToken
    }

    companion object {

        /**
         * Empty strings fail without parsing; otherwise the token must be unexpired, parse, and
         * carry tfp, sub, exp, aud and iss claims.
         */
        fun isValidToken(token: String): Boolean {
            if(token.isEmpty()) return false
            val checker = TokenExpiryChecker(token)
            val jwt = checker.jwt
            return when {
                checker.isExpired() -> false
                jwt == null -> false
                jwt.claims?.get("tfp")?.asString() == null -> false
                jwt.subject == null -> false
                jwt.expiresAt == null -> false
                jwt.audience == null -> false
                jwt.issuer == null -> false
                else -> true
            }
        }

    }

}
