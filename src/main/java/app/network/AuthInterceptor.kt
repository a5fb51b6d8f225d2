/*
 * Sets a bearer Authorization header on every outgoing request. When the server answers 403, it
 * calls the provider's session-expired callback, then returns the response unchanged.
 */
package app.network

import app.auth.AccessTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenProvider: AccessTokenProvider?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer ${tokenProvider?.getValidAccessToken()}")
            .build()

        val response = chain.proceed(request)

        if (response.code == 403) {
            tokenProvider?.onSessionExpired?.invoke()
        }

        return response
    }
}
