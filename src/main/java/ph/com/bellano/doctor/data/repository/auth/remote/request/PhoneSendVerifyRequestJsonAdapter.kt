/*
 * Converts PhoneSendVerifyRequest to and from a JSON object in which phoneNumber and
 * phoneNumberPrefix are required strings and role is optional. fromJson reads keys in any order,
 * skips unknown ones and rejects explicit nulls. It records in a bit mask whether role appeared,
 * then chooses between the normal constructor and Kotlin's default-argument constructor so that an
 * absent role takes the class default. toJson always writes all three keys.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhoneSendVerifyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneSendVerifyRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "phoneNumber",
        "phoneNumberPrefix",
        "role"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    @Volatile
    private var constructorRef: Constructor<PhoneSendVerifyRequest>? = null

    override fun fromJson(reader: JsonReader): PhoneSendVerifyRequest {
        reader.beginObject()
        // All bits set means every parameter would use its default; bit 2 (value 4) stands for
        // role, the third parameter.
        var nullField: Int = -1
        var phoneNumber: String? = null
        var phoneNumberPrefix: String? = null
        var role: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> phoneNumber =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phoneNumber",
                        "phoneNumber",
                        reader
                    )

                1 -> phoneNumberPrefix =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phoneNumberPrefix",
                        "phoneNumberPrefix",
                        reader
                    )

                2 -> {
                    role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                    // Marks role as supplied: -1 and 4.inv() gives -5, and a duplicate role key
                    // leaves -5.
                    nullField = nullField and 4.inv()
                }
            }
        }
        reader.endObject()
        // -5 means role was read as non-null, so the cast on it cannot fail.
        if (nullField == -5) {
            return PhoneSendVerifyRequest(
                phoneNumber = phoneNumber ?: throw Util.missingProperty(
                    "phoneNumber",
                    "phoneNumber",
                    reader
                ),
                phoneNumberPrefix = phoneNumberPrefix ?: throw Util.missingProperty(
                    "phoneNumberPrefix",
                    "phoneNumberPrefix",
                    reader
                ),
                role = role as String
            )
        } else {
            // Looks up the constructor that takes the three Strings, an Int mask of defaulted
            // parameters and the marker type.
            val localConstructor = this.constructorRef
                ?: PhoneSendVerifyRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Mask -1 keeps bit 2 set, so the null role is replaced by "provider"; absent required
            // fields still throw missingProperty.
            return localConstructor.newInstance(
                phoneNumber ?: throw Util.missingProperty(
                    "phoneNumber",
                    "phoneNumber",
                    reader
                ),
                phoneNumberPrefix ?: throw Util.missingProperty(
                    "phoneNumberPrefix",
                    "phoneNumberPrefix",
                    reader
                ),
                role,
                nullField,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PhoneSendVerifyRequest?) {
        // Null input is refused; callers that need JSON null wrap this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("phoneNumberPrefix")
        stringAdapter.toJson(writer, value_.phoneNumberPrefix)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }

    /**
     * 44 equals the length of "GeneratedJsonAdapter(PhoneSendVerifyRequest)": 20 + 1 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(').append("PhoneSendVerifyRequest").append(')')
    }
}
