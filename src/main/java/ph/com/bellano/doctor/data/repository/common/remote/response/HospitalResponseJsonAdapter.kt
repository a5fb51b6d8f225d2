/*
 * Maps a two-key JSON object, _id and name, to HospitalResponse and back, sharing a single string
 * adapter for both fields. Reading accepts any key order and extra keys, and writing always emits
 * _id before name.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HospitalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HospitalResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name")

    /**
     * The id argument is only the field label Moshi puts in its error message if no String adapter
     * can be found. This same adapter also serves name.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter("); append("HospitalResponse"); append(')'); }

    /**
     * Given {"name":"A","x":1}, x is skipped and the result has id null and name A.
     */
    override fun fromJson(reader: JsonReader): HospitalResponse {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HospitalResponse(id = id, name = name)
    }

    override fun toJson(writer: JsonWriter, value_: HospitalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id"); nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
