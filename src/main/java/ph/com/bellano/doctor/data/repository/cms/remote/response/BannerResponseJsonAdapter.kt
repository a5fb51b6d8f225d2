/*
 * Reads and writes BannerResponse as a JSON object whose four keys are all optional and nullable.
 * The three string keys share one nullable String adapter. The nested action object goes to
 * whatever adapter Moshi supplies for BannerActionResponse. fromJson never fails on a missing or
 * null key; absent fields simply stay null.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BannerResponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<BannerResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("imageUrl", "section", "appType", "action")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "imageUrl"
    )

    /**
     * Obtained from the Moshi instance at construction, so it reflects whichever factories that
     * instance was built with.
     */
    private val nullableBannerActionResponseAdapter: JsonAdapter<BannerActionResponse?> =
            moshi.adapter(
                    BannerActionResponse::class.java,
                    emptySet(),
                    "action")

    override fun fromJson(reader: JsonReader): BannerResponse {
        var imageUrl: String? = null
        var section: String? = null
        var appType: String? = null
        var action: BannerActionResponse? = null
        reader.beginObject()
        // Keys may arrive in any order. An unknown key has its name and value skipped, and a
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = nullableStringAdapter.fromJson(reader)
                1 -> section = nullableStringAdapter.fromJson(reader)
                2 -> appType = nullableStringAdapter.fromJson(reader)
                3 -> action = nullableBannerActionResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks are needed, because every constructor parameter accepts null.
        return BannerResponse(
                imageUrl = imageUrl,
                section = section,
                appType = appType,
                action = action
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written. A null field goes through its nullable adapter, so whether
        // it appears as a JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value_.section)
        writer.name("appType")
        nullableStringAdapter.toJson(writer, value_.appType)
        writer.name("action")
        nullableBannerActionResponseAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerResponse)"
}
