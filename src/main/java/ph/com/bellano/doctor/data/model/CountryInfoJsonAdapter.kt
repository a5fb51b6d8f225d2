/*
 * Converts CountryInfo to and from JSON with Moshi. fromJson reads the five known keys in any
 * order into nullable locals, skips unknown keys, and then builds the object. toJson writes the
 * same five keys in a fixed order. String and Int values are handled by adapters taken from the
 * Moshi instance when the adapter is constructed.
 */
package ph.com.bellano.doctor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryInfo>() {
    /**
     * The positions in this list are the indexes matched by the when branches in fromJson, so
     * reordering it means renumbering those branches.
     */
    val options: Options = Options.of("name", "countryCode", "isoAlpha", "minPhoneLength", "maxPhoneLength")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This adapter is built with the primitive int type and also serves maxPhoneLength.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minPhoneLength")

    override fun fromJson(reader: JsonReader): CountryInfo {
        reader.beginObject()
        var name: String? = null
        var countryCode: String? = null
        var isoAlpha: String? = null
        var minPhoneLength: Int? = null
        var maxPhoneLength: Int? = null
        // A duplicate key overwrites the earlier value, because its branch assigns the same local
        // again.
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            when (index) {
                -1 -> {
                    // selectName returns -1 for a key not in options, and both the name and the
                    // value must be consumed so the reader lands on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null fails here with unexpectedNull,
                    // unlike an absent key, which is only reported after the loop.
                    name = (this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader))
                }
                1 -> {
                    countryCode = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                }
                2 -> {
                    isoAlpha = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isoAlpha", "isoAlpha", reader)
                }
                3 -> {
                    minPhoneLength = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minPhoneLength", "minPhoneLength", reader)
                }
                4 -> {
                    maxPhoneLength = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxPhoneLength", "maxPhoneLength", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty; for example,
        // an object lacking "isoAlpha" fails here even if every other key parsed.
        return CountryInfo(
            name ?: throw Util.missingProperty("name", "name", reader),
            countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            isoAlpha ?: throw Util.missingProperty("isoAlpha", "isoAlpha", reader),
            minPhoneLength ?: throw Util.missingProperty("minPhoneLength", "minPhoneLength", reader),
            maxPhoneLength ?: throw Util.missingProperty("maxPhoneLength", "maxPhoneLength", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryInfo?) {
        // A null value is rejected rather than written as JSON null, and the exception message
        // points callers to nullSafe() for nullable values.
        value?.let { countryInfo ->
            writer.beginObject()
            writer.name("name")
            stringAdapter.toJson(writer, countryInfo.name)
            writer.name("countryCode")
            stringAdapter.toJson(writer, countryInfo.countryCode)
            writer.name("isoAlpha")
            stringAdapter.toJson(writer, countryInfo.isoAlpha)
            writer.name("minPhoneLength")
            intAdapter.toJson(writer, countryInfo.minPhoneLength)
            writer.name("maxPhoneLength")
            intAdapter.toJson(writer, countryInfo.maxPhoneLength)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(CountryInfo)"
}
