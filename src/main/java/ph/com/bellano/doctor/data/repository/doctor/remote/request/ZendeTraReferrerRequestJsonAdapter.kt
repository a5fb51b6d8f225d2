/*
 * Converts ZendeTraReferrerRequest to and from JSON with Moshi and requires all three string keys.
 * While reading, a JSON null for any known key throws at once. After the object closes, any key
 * that was never seen throws a missing-property error. Unknown keys are skipped, and writing emits
 * email, name and specialization in that order.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ZendeTraReferrerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZendeTraReferrerRequest>() {
    private val options: Options = Options.of("email", "name", "specialization")

    /**
     * One non-null String adapter serves all three fields, since they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ZendeTraReferrerRequest").append(')')
    }

    /**
     * Input {"email":"a","name":"b"} reads without error, but construction then throws
     * missingProperty for specialization.
     */
    override fun fromJson(reader: JsonReader): ZendeTraReferrerRequest {
        reader.beginObject()
        var email: String? = null
        var name: String? = null
        var specialization: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    specialization = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialization", "specialization",
                        reader)
                }
            }
        }
        reader.endObject()
        // The arguments are checked left to right, so when several keys are absent the error names
        // the first one. An empty object reports email, not name or specialization.
        return ZendeTraReferrerRequest(email ?: throw Util.missingProperty("email", "email", reader), name ?: throw
        Util.missingProperty("name", "name", reader), specialization ?: throw Util.missingProperty("specialization", "specialization", reader))
    }

    /**
     * The output field order is fixed, whatever order the keys arrived in when the value was
     * decoded.
     */
    override fun toJson(writer: JsonWriter, value_: ZendeTraReferrerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("specialization")
        stringAdapter.toJson(writer, value_.specialization)
        writer.endObject()
    }


}
