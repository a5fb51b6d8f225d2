/*
 * Maps AddressResponse to and from JSON for Moshi with no required fields. fromJson starts every
 * slot at null, fills whichever of the seven keys appear, skips unknown ones and builds the object
 * from what it found, so {} gives an address with all fields null. toJson always writes all seven
 * keys in options order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressResponse>() {
    /**
     * Each key's index in this list is its branch number in fromJson, from 0 for floorNumber to 6
     * for postalCode; adding a key means adding a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("floorNumber",
        "houseNumber", "streetName", "barangay", "city", "state", "postalCode")

    /**
     * One nullable String adapter is reused for every field, since all seven have the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "floorNumber")

    override fun fromJson(reader: JsonReader): AddressResponse {
        reader.beginObject()
        var floorNumber: String? = null
        var houseNumber: String? = null
        var streetName: String? = null
        var barangay: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null simply leaves the field null.
                0 -> floorNumber = nullableStringAdapter.fromJson(reader)
                1 -> houseNumber = nullableStringAdapter.fromJson(reader)
                2 -> streetName = nullableStringAdapter.fromJson(reader)
                3 -> barangay = nullableStringAdapter.fromJson(reader)
                4 -> city = nullableStringAdapter.fromJson(reader)
                5 -> state = nullableStringAdapter.fromJson(reader)
                6 -> postalCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property checks: absent keys stay null, e.g. {"city":"X"} yields an address
        // with only city set.
        return AddressResponse(
            floorNumber = floorNumber,
            houseNumber = houseNumber,
            streetName = streetName,
            barangay = barangay,
            city = city,
            state = state,
            postalCode = postalCode
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressResponse?) {
        // Only a null AddressResponse itself is rejected; null fields inside it are written
        // through the nullable adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("floorNumber")
        nullableStringAdapter.toJson(writer, value.floorNumber)
        writer.name("houseNumber")
        nullableStringAdapter.toJson(writer, value.houseNumber)
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, value.streetName)
        writer.name("barangay")
        nullableStringAdapter.toJson(writer, value.barangay)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }

    /**
     * 37 is the exact label length: 21 for the prefix, 15 for AddressResponse and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(AddressResponse)") }
}
