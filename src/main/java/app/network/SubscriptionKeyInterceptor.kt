/*
 * Sets the subscription key header on every request; header replaces any value the request already
 * carried under that name.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class SubscriptionKeyInterceptor : Interceptor {
    private val subscriptionKey = "YOUR_SUBSCRIPTION_KEY"
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            header("Ocp-Apim-Subscription-Key", subscriptionKey)
        }.build()
        return chain.proceed(request)
    }
}
