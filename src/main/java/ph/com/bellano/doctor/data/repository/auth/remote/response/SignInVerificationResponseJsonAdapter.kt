/*
 * Converts between JSON objects and SignInVerificationResponse values, reading the keys user,
 * resendAt and timer and writing all three back. fromJson gathers values into locals and uses a
 * bit mask to track which optional keys it saw. It then builds the object either through the
 * primary constructor or through a reflective constructor that lets absent optional parameters
 * take their defaults. That constructor is looked up once and kept in constructorRef for later
 * calls.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SignInVerificationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignInVerificationResponse>() {
    /**
     * The index order matches the when branches in fromJson: 0 is user, 1 is resendAt and 2 is
     * timer.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user", "resendAt", "timer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "user"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "resendAt"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "timer"
    )

    /**
     * Looked up on first need; volatile so a stored constructor is visible to other threads, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SignInVerificationResponse>? = null

    override fun fromJson(reader: JsonReader): SignInVerificationResponse {
        var user: String? = null
        var resendAt: String? = null
        var timer: Long? = null
        // With all bits set, every optional parameter uses its default. Bit 1 stands for resendAt
        // and bit 2 for timer, and each bit is cleared when its key is read, even if the value is
        // a JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("user", "user", reader)
                }
                1 -> {
                    resendAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    timer = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both optional keys were seen, -1 with bits 1 and 2 cleared gives 0xfffffff9, so the
        // primary constructor is enough. For {"user":"a","timer":30} the mask is 0xfffffffb, so
        // the else branch runs and resendAt gets its default.
        if (mask == 0xfffffff9.toInt()) {
            return SignInVerificationResponse(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                resendAt = resendAt,
                timer = timer
            )
        } else {
            val localConstructor: Constructor<SignInVerificationResponse> =
                this.constructorRef ?: SignInVerificationResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which parameters to default, and the trailing null
            // fills the marker slot; user is still required on this path.
            return localConstructor.newInstance(user ?:
                    throw Util.missingProperty("user", "user", reader), resendAt, timer,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignInVerificationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.name("resendAt")
        nullableStringAdapter.toJson(writer, value_.resendAt)
        writer.name("timer")
        nullableLongAdapter.toJson(writer, value_.timer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignInVerificationResponse)"
}
