/*
 * Reads and writes ChatConfigResponse as a JSON object, translating between the JSON key _id and
 * the property id. Strings go through one shared nullable String adapter, and the resource object
 * goes through Moshi's adapter for ResourceResponse. Every field may be missing or null without
 * error.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChatConfigResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatConfigResponse>() {
    /**
     * These are JSON names, not property names: index 0 is _id, which fromJson stores in id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "category", "resource")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableResourceResponseAdapter: JsonAdapter<ResourceResponse?> =
        moshi.adapter(
            ResourceResponse::class.java,
            emptySet(),
            "resource"
        )

    override fun fromJson(reader: JsonReader): ChatConfigResponse {
        var id: String? = null
        var category: String? = null
        var resource: ResourceResponse? = null
        reader.beginObject()
        // Unknown keys are skipped and a repeated key keeps its last value; an empty object yields
        // an instance with all fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> category = nullableStringAdapter.fromJson(reader)
                2 -> resource = nullableResourceResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatConfigResponse(
            id = id,
            category = category,
            resource = resource
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writes the JSON name _id, so output read back by fromJson lands in id again.
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("resource")
        nullableResourceResponseAdapter.toJson(writer, value_.resource)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatConfigResponse)"
}
