/*
 * Converts MobileSignInRequest to and from a JSON object with four string keys. phoneNumberPrefix,
 * phoneNumber and country are required, while role may be omitted. fromJson reads keys in any
 * order, skips unknown ones, rejects explicit nulls and records in a bit mask whether role
 * appeared. If role is present it calls the normal constructor. If role is absent it calls
 * Kotlin's default-argument constructor by reflection, so the class's own default role applies.
 * toJson always writes all four keys, including role.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileSignInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MobileSignInRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "phoneNumberPrefix",
        "phoneNumber",
        "country",
        "role"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumberPrefix")

    @Volatile
    private var constructorRef: Constructor<MobileSignInRequest>? = null

    override fun fromJson(reader: JsonReader): MobileSignInRequest {
        reader.beginObject()
        // Bit mask of constructor parameters that should take their default. It starts as all ones
        // (-1), and bit 3 (value 8) stands for role, the fourth parameter.
        var nullField: Int = -1
        var phoneNumberPrefix: String? = null
        var phoneNumber: String? = null
        var country: String? = null
        var role: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> phoneNumberPrefix =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phoneNumberPrefix",
                        "phoneNumberPrefix",
                        reader
                    )

                1 -> phoneNumber =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phoneNumber",
                        "phoneNumber",
                        reader
                    )

                2 -> country =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)

                3 -> {
                    role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                    // Clearing bit 3 marks role as supplied: -1 and 8.inv() gives -9. A repeated
                    // role key clears the same bit again and leaves -9.
                    nullField = nullField and 8.inv()
                }
            }
        }
        reader.endObject()
        // -9 means only the role bit was cleared, so role was read as non-null and the cast below
        // cannot fail.
        if (nullField == -9) {
            return MobileSignInRequest(
                phoneNumberPrefix = phoneNumberPrefix ?: throw Util.missingProperty(
                    "phoneNumberPrefix",
                    "phoneNumberPrefix",
                    reader
                ),
                phoneNumber = phoneNumber ?: throw Util.missingProperty(
                    "phoneNumber",
                    "phoneNumber",
                    reader
                ),
                country = country ?: throw Util.missingProperty(
                    "country",
                    "country",
                    reader
                ),
                role = role as String
            )
        } else {
            // The parameter list is the four Strings, the Int mask and the marker type, which is
            // the shape Kotlin gives the extra constructor for default arguments.
            val localConstructor = this.constructorRef
                ?: MobileSignInRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask -1 and role null, bit 3 is still set, so the constructor substitutes the
            // declared default "provider". Missing required fields still throw missingProperty,
            // and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                phoneNumberPrefix ?: throw Util.missingProperty(
                    "phoneNumberPrefix",
                    "phoneNumberPrefix",
                    reader
                ),
                phoneNumber ?: throw Util.missingProperty(
                    "phoneNumber",
                    "phoneNumber",
                    reader
                ),
                country ?: throw Util.missingProperty(
                    "country",
                    "country",
                    reader
                ),
                role,
                nullField,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MobileSignInRequest?) {
        // A null value is refused rather than written as JSON null; nullSafe() handles null before
        // this method is reached.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phoneNumberPrefix")
        stringAdapter.toJson(writer, value_.phoneNumberPrefix)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }

    /**
     * 41 is the length of "GeneratedJsonAdapter(MobileSignInRequest)": 20 + 1 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append('(').append("MobileSignInRequest").append(')')
    }
}
