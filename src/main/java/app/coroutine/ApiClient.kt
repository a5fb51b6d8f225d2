/*
 * Builds two Retrofit services for the same service interface, base URL and Moshi converter, both
 * with 30-second read and connect timeouts. Property initializers and init blocks run top to
 * bottom. So service is created from the first Retrofit, which carries the optional authenticator
 * and auth interceptor. The second init then replaces retrofit with one carrying only the
 * subscription key interceptor, and unauthService is created from that.
 */
package app.coroutine

import app.network.AuthInterceptor
import app.network.SubscriptionKeyInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiClient(
        serviceClass: Class<*>,
        baseUrl: String,
        moshi: Moshi,
        authenticator: Authenticator?,
        authInterceptor: AuthInterceptor?,
        subscriptionKeyInterceptor: SubscriptionKeyInterceptor?,
) {
    init {
        // Body logging interceptor; it is not attached to either client
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    var retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                    OkHttpClient.Builder()
                            .readTimeout(30, TimeUnit.SECONDS)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .apply {
                                // OkHttp calls the authenticator when a response asks for
                                // credentials. The auth interceptor is added before the
                                // subscription key interceptor, so it runs first on each request.
                                authenticator?.let { authenticator(it) }
                                authInterceptor?.let { addInterceptor(it) }
                                subscriptionKeyInterceptor?.let { addInterceptor(it) }
                            }
                            .build()
            )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * Must stay above the second init; moving it below would build this service from the client
     * without the authenticator or auth interceptor.
     */
    val service = retrofit.create(serviceClass)

    init {
        // An unauthed version of the retrofit service: no authenticator and no auth interceptor
        retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(
                        OkHttpClient.Builder()
                                .readTimeout(30, TimeUnit.SECONDS)
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .apply {
                                    subscriptionKeyInterceptor?.let { addInterceptor(it) }
                                }
                                .build()
                )
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
    }

    val unauthService = retrofit.create(serviceClass)
}
