/*
 * Converts SignInVerificationRequest to and from a JSON object with keys "userId", "otpNumber" and
 * "role", all read and written through one String adapter. fromJson accepts the keys in any order,
 * skips unknown ones, and throws on a JSON null or when userId or otpNumber is missing. Reading
 * role clears bit 2 of mask0. If role never appeared, a defaulting constructor, looked up once and
 * kept in constructorRef, receives the mask and applies role's default of "provider". toJson
 * writes all three keys in declaration order.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON Moshi codegen adapter for [SignInVerificationRequest].
 */
internal class SignInVerificationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignInVerificationRequest>() {
    /**
     * Positions 0, 1 and 2 are the selectName results handled in fromJson.
     */
    private val options: Options = Options.of("userId", "otpNumber", "role")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(SignInVerificationRequest)"

    override fun fromJson(reader: JsonReader): SignInVerificationRequest {
        var userId: String? = null
        var otpNumber: String? = null
        var role: String? = null
        // Bit n set means parameter n takes its default; only role, parameter 2, has one.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                1 -> {
                    otpNumber = stringAdapter.fromJson(reader)
                    if (otpNumber == null) {
                        throw Util.unexpectedNull("otpNumber", "otpNumber", reader)
                    }
                }
                2 -> {
                    role = stringAdapter.fromJson(reader)
                    if (role == null) {
                        throw Util.unexpectedNull("role", "role", reader)
                    }
                    // 0xFFFFFFFB is -1 with bit 2 cleared, so the equality test below detects that
                    // role was supplied.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"userId":"u","otpNumber":"1"} leaves mask0 at -1, so the else branch builds
        // the object with role "provider".
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            SignInVerificationRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                otpNumber = otpNumber ?: throw Util.missingProperty("otpNumber", "otpNumber", reader),
                role = role as String,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SignInVerificationRequest> =
                this.constructorRef ?: SignInVerificationRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // role is null here; because bit 2 of the mask is set, the constructor uses the
            // default instead, and the last null fills the marker argument.
            localConstructor.newInstance(
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                otpNumber ?: throw Util.missingProperty("otpNumber", "otpNumber", reader),
                role,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: SignInVerificationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("otpNumber")
        stringAdapter.toJson(writer, value_.otpNumber)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SignInVerificationRequest>? = null
}
