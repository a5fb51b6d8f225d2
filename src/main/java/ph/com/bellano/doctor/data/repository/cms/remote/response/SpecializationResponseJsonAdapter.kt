/*
 * Converts SpecializationResponse to and from a JSON object with the four keys _id, code, label
 * and imagePath, every value going through one nullable string adapter. fromJson matches each key
 * against the options table by index and builds the response at the end, while toJson writes the
 * four keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SpecializationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpecializationResponse>() {
    /**
     * Index 0 is "_id", 1 "code", 2 "label" and 3 "imagePath", matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "code", "label", "imagePath")

    /**
     * Shared by every field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): SpecializationResponse {
        // All four start as null, so a key absent from the object leaves its property null;
        // {"label":"x"} yields a response with only label set.
        var id: String? = null
        var code: String? = null
        var label: String? = null
        var imagePath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and unknown keys are skipped.
            when (reader.selectName(options)) {
                // A JSON null value for a key also yields null here.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> label = nullableStringAdapter.fromJson(reader)
                3 -> imagePath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName consumes no name when it returns -1, so the name must be skipped
                    // before its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpecializationResponse(
            id = id,
            code = code,
            label = label,
            imagePath = imagePath
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecializationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written even when a property is null; the writer then drops a null
        // pair unless it is set to serialize nulls.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("imagePath")
        nullableStringAdapter.toJson(writer, value_.imagePath)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpecializationResponse)"
}
