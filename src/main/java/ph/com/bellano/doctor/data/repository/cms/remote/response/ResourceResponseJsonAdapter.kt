/*
 * Converts between JSON and ResourceResponse with Moshi: fromJson reads five optional numeric
 * keys, leaves any absent key null and skips unknown keys, while toJson writes the five keys back
 * in the same order.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResourceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResourceResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("bookingFee", "transactionFee", "minimumFee", "maximumFee", "chatHistory")

    /**
     * javaObjectType asks for the boxed Double adapter, which can return null for a JSON null; the
     * primitive double type could not.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "bookingFee")

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(ResourceResponse)": 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ResourceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ResourceResponse {
        var bookingFee: Double? = null
        var transactionFee: Double? = null
        var minimumFee: Double? = null
        var maximumFee: Double? = null
        var chatHistory: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives each key's index in options, from bookingFee 0 to chatHistory 4, or
            // -1 for a key not listed; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> bookingFee = nullableDoubleAdapter.fromJson(reader)
                1 -> transactionFee = nullableDoubleAdapter.fromJson(reader)
                2 -> minimumFee = nullableDoubleAdapter.fromJson(reader)
                3 -> maximumFee = nullableDoubleAdapter.fromJson(reader)
                4 -> chatHistory = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the hospital adapter, no field is required here, so {} yields a ResourceResponse
        // with all five fields null.
        return ResourceResponse(
            bookingFee = bookingFee,
            transactionFee = transactionFee,
            minimumFee = minimumFee,
            maximumFee = maximumFee,
            chatHistory = chatHistory
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingFee")
        nullableDoubleAdapter.toJson(writer, value_.bookingFee)
        writer.name("transactionFee")
        nullableDoubleAdapter.toJson(writer, value_.transactionFee)
        writer.name("minimumFee")
        nullableDoubleAdapter.toJson(writer, value_.minimumFee)
        writer.name("maximumFee")
        nullableDoubleAdapter.toJson(writer, value_.maximumFee)
        writer.name("chatHistory")
        nullableDoubleAdapter.toJson(writer, value_.chatHistory)
        writer.endObject()
    }
}
