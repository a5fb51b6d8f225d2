/*
 * Maps a ZendeTraRequest to and from a JSON object holding five string fields and one nested
 * object, referredDoctor. The nested object is handled by the adapter Moshi supplies for
 * ZendeTraReferrerRequest. fromJson accepts keys in any order and ignores unknown ones, filling
 * nullable locals that are checked only after the object is closed. toJson writes the six keys in
 * a fixed order.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for ZendeTraRequest. All six properties are required: a JSON null throws while
 * reading, and a missing key throws after the object is closed.
 */
class ZendeTraRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZendeTraRequest>() {

    /**
     * The index order here, 0 for appointmentId through 5 for referredDoctor, is what the when
     * branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appointmentId", "referralType", "reasonForReferral", "chiefComplaint",
        "pertinentInformation", "referredDoctor"
    )

    /**
     * One String adapter serves all five string fields. A JSON null reads as null, and each branch
     * turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appointmentId")
    /**
     * Nested adapter for referredDoctor. Its own rules decide what a valid nested object is; this
     * class only rejects a null result.
     */
    private val zendeTraReferrerRequestAdapter: JsonAdapter<ZendeTraReferrerRequest> =
        moshi.adapter(ZendeTraReferrerRequest::class.java, emptySet(), "referredDoctor")

    override fun fromJson(reader: JsonReader): ZendeTraRequest {
        reader.beginObject()
        var appointmentId: String? = null
        var referralType: String? = null
        var reasonForReferral: String? = null
        var chiefComplaint: String? = null
        var pertinentInformation: String? = null
        var referredDoctor: ZendeTraReferrerRequest? = null
        // Each pass consumes one name and its value, so the loop ends when the object has no keys
        // left.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped along with its value, nested arrays or
                    // objects included, so the input may carry extra fields.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> appointmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "appointmentId",
                    "appointmentId", reader
                )

                1 -> referralType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "referralType",
                        "referralType", reader
                    )

                2 -> reasonForReferral =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reasonForReferral",
                        "reasonForReferral", reader
                    )

                3 -> chiefComplaint =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chiefComplaint",
                        "chiefComplaint", reader
                    )

                4 -> pertinentInformation =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pertinentInformation", "pertinentInformation", reader
                    )

                // A nested null, such as "referredDoctor": null, fails here just like a null
                // string field.
                5 -> referredDoctor =
                    zendeTraReferrerRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "referredDoctor",
                        "referredDoctor", reader
                    )
            }
        }
        // The object is closed before any missing-key check. For example, {"appointmentId":"1"} is
        // read completely and then fails on referralType, the first absent key checked.
        reader.endObject()
        return ZendeTraRequest(
            appointmentId = appointmentId ?: throw Util.missingProperty(
                "appointmentId",
                "appointmentId", reader
            ),
            referralType = referralType ?: throw Util.missingProperty(
                "referralType",
                "referralType", reader
            ),
            reasonForReferral = reasonForReferral ?: throw Util.missingProperty(
                "reasonForReferral",
                "reasonForReferral", reader
            ),
            chiefComplaint = chiefComplaint ?: throw Util.missingProperty(
                "chiefComplaint",
                "chiefComplaint", reader
            ),
            pertinentInformation = pertinentInformation ?: throw Util.missingProperty(
                "pertinentInformation", "pertinentInformation", reader
            ),
            referredDoctor = referredDoctor ?: throw Util.missingProperty(
                "referredDoctor",
                "referredDoctor", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ZendeTraRequest?,
    ) {
        if (value == null) {
            // Writing a null request needs the nullSafe() wrapper. Called directly, this adapter
            // throws instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appointmentId")
        stringAdapter.toJson(writer, value.appointmentId)
        writer.name("referralType")
        stringAdapter.toJson(writer, value.referralType)
        writer.name("reasonForReferral")
        stringAdapter.toJson(writer, value.reasonForReferral)
        writer.name("chiefComplaint")
        stringAdapter.toJson(writer, value.chiefComplaint)
        writer.name("pertinentInformation")
        stringAdapter.toJson(writer, value.pertinentInformation)
        writer.name("referredDoctor")
        // The nested object is written by its own adapter, inside this object's braces.
        zendeTraReferrerRequestAdapter.toJson(writer, value.referredDoctor)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(40)
        .append("GeneratedJsonAdapter(ZendeTraRequest)")
        .toString()
}
