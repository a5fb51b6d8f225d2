/*
 * Reads and writes AdvanceSubscriptionResponse as a JSON object keyed hasActiveSubscription,
 * subscriptionConsumed and subscriptionDays. The constructor takes one nullable Boolean adapter,
 * shared by both flags, and one nullable Int adapter from the given Moshi. fromJson streams keys
 * through the options table into locals and then constructs the response after endObject. toJson
 * writes the three keys back in that same order.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvanceSubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvanceSubscriptionResponse>() {

    /**
     * The index order is the contract with the when in fromJson: 0 and 1 are the two flags and 2
     * is subscriptionDays.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasActiveSubscription", "subscriptionConsumed", "subscriptionDays"
    )

    /**
     * javaObjectType asks for the boxed Boolean, which lets a JSON null land in the field as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasActiveSubscription")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "subscriptionDays")

    override fun fromJson(reader: JsonReader): AdvanceSubscriptionResponse {
        reader.beginObject()
        var hasActiveSubscription: Boolean? = null
        var subscriptionConsumed: Boolean? = null
        var subscriptionDays: Int? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an absent key stays null. For
            // example, {"subscriptionDays":30} yields both flags null and 30 days.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> hasActiveSubscription = nullableBooleanAdapter.fromJson(reader)
                1 -> subscriptionConsumed = nullableBooleanAdapter.fromJson(reader)
                2 -> subscriptionDays = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AdvanceSubscriptionResponse(
            hasActiveSubscription = hasActiveSubscription,
            subscriptionConsumed = subscriptionConsumed,
            subscriptionDays = subscriptionDays
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvanceSubscriptionResponse?) {
        // Passing null throws, and nullSafe() is the way to allow null output.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hasActiveSubscription"); nullableBooleanAdapter.toJson(writer, value_.hasActiveSubscription)
        writer.name("subscriptionConsumed"); nullableBooleanAdapter.toJson(writer, value_.subscriptionConsumed)
        writer.name("subscriptionDays"); nullableIntAdapter.toJson(writer, value_.subscriptionDays)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvanceSubscriptionResponse)"
}
