/*
 * Maps UserInfoAddressRequest to and from a JSON object with eight keys. fromJson loops over the
 * keys and uses the options index to pick a target local and one of two nullable adapters. It
 * skips unknown keys and builds the result once the object closes. toJson emits the keys in the
 * same order as the options table.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserInfoAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoAddressRequest>() {
    /**
     * Position matters: "line" is 0 and "barangay" is 7, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("line", "city", "state",
            "postalCode", "floorNumber", "houseNumber", "streetName", "barangay")
    /**
     * Only "line" is a list; its element adapter comes from Moshi through the parameterized
     * List<String> type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "line")
    /**
     * Shared by the seven string keys, although the lookup is labelled "city".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "city")

    override fun fromJson(reader: JsonReader): UserInfoAddressRequest {
        var line: List<String>? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var floorNumber: String? = null
        var houseNumber: String? = null
        var streetName: String? = null
        var barangay: String? = null
        // beginObject throws if the input is not a JSON object, so a top-level array or string
        // fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped: {"city":"X","zip":"1"} gives city "X" and every other
            // property null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> line = nullableListOfStringAdapter.fromJson(reader)
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> state = nullableStringAdapter.fromJson(reader)
                3 -> postalCode = nullableStringAdapter.fromJson(reader)
                4 -> floorNumber = nullableStringAdapter.fromJson(reader)
                5 -> houseNumber = nullableStringAdapter.fromJson(reader)
                6 -> streetName = nullableStringAdapter.fromJson(reader)
                7 -> barangay = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UserInfoAddressRequest(
                line = line,
                city = city,
                state = state,
                postalCode = postalCode,
                floorNumber = floorNumber,
                houseNumber = houseNumber,
                streetName = streetName,
                barangay = barangay
        )
    }

    /**
     * Null properties are still passed to the writer, which decides by its serializeNulls setting
     * whether to emit them. A null address throws.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfoAddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("line")
        nullableListOfStringAdapter.toJson(writer, value_.line)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("floorNumber")
        nullableStringAdapter.toJson(writer, value_.floorNumber)
        writer.name("houseNumber")
        nullableStringAdapter.toJson(writer, value_.houseNumber)
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, value_.streetName)
        writer.name("barangay")
        nullableStringAdapter.toJson(writer, value_.barangay)
        writer.endObject()
    }

    /**
     * 44 = 21 for the prefix + 22 for "UserInfoAddressRequest" + 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserInfoAddressRequest").append(')')
    }
}
