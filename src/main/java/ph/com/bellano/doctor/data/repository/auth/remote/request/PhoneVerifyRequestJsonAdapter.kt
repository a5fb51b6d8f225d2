/*
 * Converts PhoneVerifyRequest to and from a JSON object with the string keys "otpNumber" and
 * "role", using one shared String adapter for both. fromJson accepts the keys in any order, skips
 * unknown ones, throws on a JSON null, and records in a bit mask whether role appeared. When role
 * was read, the plain constructor is called. Otherwise a reflective constructor fills defaulted
 * parameters from the mask; it is looked up once and cached in constructorRef. toJson writes both
 * fields in a fixed order.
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
 * JSON Moshi codegen adapter for [PhoneVerifyRequest].
 */
internal class PhoneVerifyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhoneVerifyRequest>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is otpNumber and 1 is role.
     */
    private val options: Options = Options.of("otpNumber", "role")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "otpNumber")

    override fun toString(): String = "GeneratedJsonAdapter(PhoneVerifyRequest)"

    override fun fromJson(reader: JsonReader): PhoneVerifyRequest {
        var otpNumber: String? = null
        var role: String? = null
        // Every bit starts set, meaning "use the default"; clearing bit 1 marks role, parameter 1,
        // as supplied.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last one wins.
                    otpNumber = stringAdapter.fromJson(reader)
                    if (otpNumber == null) {
                        throw Util.unexpectedNull(
                            "otpNumber",
                            "otpNumber",
                            reader,
                        )
                    }
                }
                1 -> {
                    role = stringAdapter.fromJson(reader)
                    if (role == null) {
                        throw Util.unexpectedNull("role", "role", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The two are equal only after role was read, so the cast below cannot fail; with role
        // absent, mask0 stays -1 and the else branch runs.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            PhoneVerifyRequest(
                otpNumber = otpNumber ?: throw Util.missingProperty("otpNumber", "otpNumber", reader),
                role = role as String,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PhoneVerifyRequest> =
                this.constructorRef ?: PhoneVerifyRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // With bit 1 set, the constructor substitutes role's default for the null passed here;
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                otpNumber ?: throw Util.missingProperty("otpNumber", "otpNumber", reader),
                role,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PhoneVerifyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otpNumber")
        stringAdapter.toJson(writer, value_.otpNumber)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PhoneVerifyRequest>? = null
}
