/*
 * Converts MedicalAssociationResponse to and from a JSON object keyed "_id" and "name". fromJson
 * collects each key's string into a local by its index in options and builds the response after
 * the object ends; toJson writes both keys in that order.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MedicalAssociationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MedicalAssociationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): MedicalAssociationResponse {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index in options: 0 for "_id", 1 for "name", -1 for any other key.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its field null; a repeated key keeps the last value
        // read.
        return MedicalAssociationResponse(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: MedicalAssociationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MedicalAssociationResponse)"
}
