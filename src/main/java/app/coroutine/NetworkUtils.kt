/*
 * Holds stateless helpers for Retrofit calls. They build a file upload body with a media type
 * guessed from the file's extension, and read the message out of an error response body. Others
 * run suspend blocks so that a thrown exception turns into a fallback result, a default value or
 * null. getErrorMessage relies on convertBody to parse the error body with the converters
 * registered on the given Retrofit.
 */
package app.coroutine

import android.webkit.MimeTypeMap
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The network helpers in one form, NetworkUtils.x, that every caller uses.
 */
object NetworkUtils {

    fun toRequestBody(file: File): RequestBody {
        val ext = MimeTypeMap.getFileExtensionFromUrl(file.toString())
        val type = ext?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
                ?: "*/*"
        return file.asRequestBody(type.toMediaTypeOrNull())
    }

    fun <T> getErrorMessage(retrofit: Retrofit, response: Response<T>): String {
        val typeOfT = object : TypeToken<DetailedBaseResponse<Any, String, Any>>() {}.type
        // Returns "" when there is no error body, when convertBody yields null, or when the parsed
        // message is null.
        return (convertBody<Any>(retrofit, typeOfT, response.errorBody()) as DetailedBaseResponse<Any, String, Any>?)?.message ?: ""
    }

    /**
     * Converts a response body into the given type with this retrofit's converters; null when there
     * is no body or the conversion fails.
     */
    fun <T> convertBody(retrofit: Retrofit, type: Type, body: ResponseBody?): T? {
        if (body == null) return null
        var converter: Converter<ResponseBody, T> =
            retrofit.responseBodyConverter<T>(type, arrayOfNulls<Annotation>(0))
        var value: T? = null
        try {
            value = converter.convert(body)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return value
    }

    suspend fun <T> runOrFallback(block: suspend () -> T?, fallback: suspend ((msg: String) -> T?)): T? {
        return try {
            // If fallback("") itself throws, the catch below calls fallback a second time with
            // that exception's message.
            block() ?: fallback("") // Treat an empty response as an "error"
        } catch (t: Throwable) {
            if (t is UnknownHostException) {
                // Change the error msg for unreachable hosts
                fallback("Failed to connect to the server.")
            } else {
                fallback(t.message ?: "")
            }
        }
    }

    suspend fun <T> runOrDefault(block: suspend () -> T, defaultValue: T): T {
        return try {
            // A null result from block is replaced by defaultValue, just like a thrown exception.
            block() ?: defaultValue
        } catch (t: Throwable) {
            defaultValue
        }
    }

    suspend fun <T> runOrNull(block: suspend () -> T?): T? {
        return try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }
}
