/*
 * Reads and writes PrcAnalyzeResultDocumentFieldResponse for Moshi, mapping seven capitalised JSON
 * keys onto seven properties of the same wrapper type. Because every key holds the same wrapper
 * shape, one nested adapter instance decodes and encodes all of them. fromJson accepts the keys in
 * any order and tolerates extra keys. toJson writes all seven keys in one fixed order, whatever
 * order they were read in.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrcAnalyzeResultDocumentFieldResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrcAnalyzeResultDocumentFieldResponse>() {
    /**
     * selectName returns positions 0 through 6, and they must stay in step with the when branches;
     * inserting a key in the middle shifts every later branch. Matching is exact, so "firstName"
     * in lower case would fall to -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "FirstName",
            "MiddleName",
            "LastName",
            "RegistrationNumber",
            "Profession",
            "ValidUntil",
            "RegistrationDate"
        )

    /**
     * All seven keys share this adapter; the "firstName" label passed to Moshi is only the name
     * used for this lookup and does not limit which key it serves.
     */
    private val nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter:
            JsonAdapter<PrcAnalyzeResultDocumentFieldValueResponse?> =
        moshi.adapter(
            PrcAnalyzeResultDocumentFieldValueResponse::class.java,
            emptySet(),
            "firstName",
        )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("PrcAnalyzeResultDocumentFieldResponse").append(
            ')',
        )
    }

    override fun fromJson(reader: JsonReader): PrcAnalyzeResultDocumentFieldResponse {
        // Each local starts null, so a key missing from the JSON yields a null property.
        var firstName: PrcAnalyzeResultDocumentFieldValueResponse? = null
        var middleName: PrcAnalyzeResultDocumentFieldValueResponse? = null
        var lastName: PrcAnalyzeResultDocumentFieldValueResponse? = null
        var registrationNumber: PrcAnalyzeResultDocumentFieldValueResponse? = null
        var profession: PrcAnalyzeResultDocumentFieldValueResponse? = null
        var validUntil: PrcAnalyzeResultDocumentFieldValueResponse? = null
        var registrationDate: PrcAnalyzeResultDocumentFieldValueResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier local. For example,
            // {"LastName":{...},"Extra":1} sets lastName, skips Extra and leaves the other six
            // null.
            when (reader.selectName(options)) {
                0 -> firstName =
                    nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.fromJson(reader)
                1 -> middleName =
                    nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.fromJson(reader)
                2 -> lastName =
                    nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.fromJson(reader)
                3 -> registrationNumber =
                    nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.fromJson(reader)
                4 -> profession =
                    nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.fromJson(reader)
                5 -> validUntil =
                    nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.fromJson(reader)
                6 -> registrationDate =
                    nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrcAnalyzeResultDocumentFieldResponse(
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            registrationNumber = registrationNumber,
            profession = profession,
            validUntil = validUntil,
            registrationDate = registrationDate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrcAnalyzeResultDocumentFieldResponse?,
    ) {
        if (value_ == null) {
            // Only the whole value must be non-null; each of the seven properties may be null and
            // is passed to the nested adapter as it is.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FirstName")
        nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.toJson(writer, value_.firstName)
        writer.name("MiddleName")
        nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.toJson(writer, value_.middleName)
        writer.name("LastName")
        nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.toJson(writer, value_.lastName)
        writer.name("RegistrationNumber")
        nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.toJson(
            writer,
            value_.registrationNumber
        )
        writer.name("Profession")
        nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.toJson(writer, value_.profession)
        writer.name("ValidUntil")
        nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.toJson(writer, value_.validUntil)
        writer.name("RegistrationDate")
        nullablePrcAnalyzeResultDocumentFieldValueResponseAdapter.toJson(
            writer,
            value_.registrationDate
        )
        writer.endObject()
    }
}
