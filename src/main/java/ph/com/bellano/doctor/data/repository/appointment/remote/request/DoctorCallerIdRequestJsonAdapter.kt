/*
 * Reads and writes DoctorCallerIdRequest, mapping callerId to the JSON key "callerID" and keeping
 * platform's default when that key is absent. fromJson records in a bit mask which defaulted
 * parameters were read. It then calls either the plain constructor or a reflectively found one
 * that fills in defaults. toJson writes both keys every time.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class DoctorCallerIdRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoctorCallerIdRequest>() {

    private val options: Options = Options.of("callerID",
        "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "callerId")

    /**
     * Caches the defaults constructor after its first reflective lookup; concurrent first calls
     * may each look it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DoctorCallerIdRequest>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DoctorCallerIdRequest").append(')') }

    override fun fromJson(reader: JsonReader): DoctorCallerIdRequest {
        var _reader: JsonReader = reader
        // Bit 1 is cleared once the defaulted "platform" value has been read
        var mask: Int = -1
        var callerId: String? = null

        var platform: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    callerId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("callerId",
                        "callerID", reader)
                }
                1 -> {
                    platform = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        _reader.endObject()
        // Equality means platform was read, so all values are known and the primary constructor is
        // called directly; {"callerID":"a","platform":"web"} takes this branch.
        return if (mask == 0xfffffffd.toInt()) {
            DoctorCallerIdRequest(
                callerId = callerId ?: throw Util.missingProperty("callerId", "callerID", reader),
                platform = platform as String
            )
        } else {
            // Uses the synthetic constructor so the default "platform" value is applied
            val localConstructor: Constructor<DoctorCallerIdRequest> = this.constructorRef
                ?: DoctorCallerIdRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val DEFAULT_CONSTRUCTOR_MARKER: Any? = null
            // For {"callerID":"a"} the mask stays -1 and platform is passed as null, so the
            // constructor substitutes "mobile"; callerId must still be present.
            val _result: DoctorCallerIdRequest = localConstructor.newInstance(
                callerId ?: throw Util.missingProperty("callerId", "callerID", reader),
                platform, mask, DEFAULT_CONSTRUCTOR_MARKER)
            _result
        }
    }

    /**
     * platform is written even when it holds the default, so the output has both keys.
     */
    override fun toJson(writer: JsonWriter, value_: DoctorCallerIdRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("callerID")
        stringAdapter.toJson(writer, value_.callerId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
