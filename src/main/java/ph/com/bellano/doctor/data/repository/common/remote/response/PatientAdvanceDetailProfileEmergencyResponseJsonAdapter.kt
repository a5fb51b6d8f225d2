/*
 * Converts between a JSON object and PatientAdvanceDetailProfileEmergencyResponse using Moshi's
 * streaming reader and writer. One shared nullable string adapter handles all fifteen fields in
 * both directions. fromJson matches each incoming key against a fixed name table, keeps the last
 * value seen for each key, and builds the object once the closing brace is consumed. toJson writes
 * the same keys back in table order. Two keys map to properties with other names:
 * relationship_uid_name to relationshipName, and purpose_uid_name to purposeName.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientAdvanceDetailProfileEmergencyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientAdvanceDetailProfileEmergencyResponse>() {
    /**
     * The position of each key here is the number selectName returns, so each when branch in
     * fromJson must match its key's position; inserting a key in the middle shifts every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "patient_id",
        "relationship_uid",
        "relationship_uid_name",
        "prefix",
        "first",
        "middle",
        "last",
        "suffix",
        "purpose_uid",
        "purpose_uid_name",
        "contact_number",
        "contact_patient_id",
        "created_at",
        "updated_at",
    )

    /**
     * One adapter serves all fifteen keys. Moshi's string adapter yields null for a JSON null and
     * returns the text of a number, so "id": 42 reads as "42".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileEmergencyResponse {
        reader.beginObject()
        // Each local starts as null, so a key that is absent from the payload leaves the matching
        // property null instead of failing.
        var id: String? = null
        var patientId: String? = null
        var relationshipUid: String? = null
        var relationshipUidName: String? = null
        var prefix: String? = null
        var first: String? = null
        var middle: String? = null
        var last: String? = null
        var suffix: String? = null
        var purposeUid: String? = null
        var purposeUidName: String? = null
        var contactNumber: String? = null
        var contactPatientId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 without consuming the name when
            // the key is unknown; a repeated key reassigns its local, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name has to be skipped before its value, and skipValue discards
                    // a nested object or array whole, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(
                    reader,
                )

                1 -> patientId = nullableStringAdapter.fromJson(
                    reader,
                )

                2 -> relationshipUid = nullableStringAdapter.fromJson(
                    reader,
                )

                3 -> relationshipUidName = nullableStringAdapter.fromJson(
                    reader,
                )

                4 -> prefix = nullableStringAdapter.fromJson(
                    reader,
                )

                5 -> first = nullableStringAdapter.fromJson(
                    reader,
                )

                6 -> middle = nullableStringAdapter.fromJson(
                    reader,
                )

                7 -> last = nullableStringAdapter.fromJson(
                    reader,
                )

                8 -> suffix = nullableStringAdapter.fromJson(
                    reader,
                )

                9 -> purposeUid = nullableStringAdapter.fromJson(
                    reader,
                )

                10 -> purposeUidName = nullableStringAdapter.fromJson(
                    reader,
                )

                11 -> contactNumber = nullableStringAdapter.fromJson(
                    reader,
                )

                12 -> contactPatientId = nullableStringAdapter.fromJson(
                    reader,
                )

                13 -> createdAt = nullableStringAdapter.fromJson(
                    reader,
                )

                14 -> updatedAt = nullableStringAdapter.fromJson(
                    reader,
                )
            }
        }
        // Consumes the closing brace once hasNext reports no more members, which leaves the reader
        // positioned after this object.
        reader.endObject()
        return PatientAdvanceDetailProfileEmergencyResponse(
            id = id,
            patientId = patientId,
            relationshipUid = relationshipUid,
            relationshipName = relationshipUidName,
            prefix = prefix,
            first = first,
            middle = middle,
            last = last,
            suffix = suffix,
            purposeUid = purposeUid,
            purposeName = purposeUidName,
            contactNumber = contactNumber,
            contactPatientId = contactPatientId,
            createdAt = createdAt,
            updatedAt = updatedAt,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PatientAdvanceDetailProfileEmergencyResponse?,
    ) {
        // A null object is rejected instead of being written as JSON null; a caller that may pass
        // null needs the nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options. Each null property still passes through the
        // string adapter, so the writer's serializeNulls setting decides whether it appears as
        // null or is left out.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(
            writer,
            value.id,
        )
        writer.name("patient_id")
        nullableStringAdapter.toJson(
            writer,
            value.patientId,
        )
        writer.name("relationship_uid")
        nullableStringAdapter.toJson(
            writer,
            value.relationshipUid,
        )
        writer.name("relationship_uid_name")
        // Writes relationshipName under relationship_uid_name, so reading and then writing keeps
        // the payload's own key.
        nullableStringAdapter.toJson(
            writer,
            value.relationshipName,
        )
        writer.name("prefix")
        nullableStringAdapter.toJson(
            writer,
            value.prefix,
        )
        writer.name("first")
        nullableStringAdapter.toJson(
            writer,
            value.first,
        )
        writer.name("middle")
        nullableStringAdapter.toJson(
            writer,
            value.middle,
        )
        writer.name("last")
        nullableStringAdapter.toJson(
            writer,
            value.last,
        )
        writer.name("suffix")
        nullableStringAdapter.toJson(
            writer,
            value.suffix,
        )
        writer.name("purpose_uid")
        nullableStringAdapter.toJson(
            writer,
            value.purposeUid,
        )
        writer.name("purpose_uid_name")
        nullableStringAdapter.toJson(
            writer,
            value.purposeName,
        )
        writer.name("contact_number")
        nullableStringAdapter.toJson(
            writer,
            value.contactNumber,
        )
        writer.name("contact_patient_id")
        nullableStringAdapter.toJson(
            writer,
            value.contactPatientId,
        )
        writer.name("created_at")
        nullableStringAdapter.toJson(
            writer,
            value.createdAt,
        )
        writer.name("updated_at")
        nullableStringAdapter.toJson(
            writer,
            value.updatedAt,
        )
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; this is what appears when the adapter itself
     * is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(PatientAdvanceDetailProfileEmergencyResponse)"
}
