/*
 * Converts between JSON objects and PatientCompletedPatientResponse, whose seven fields are all
 * nullable strings. Because every field has the same type, one string adapter resolved at
 * construction reads and writes them all. fromJson gathers values into locals keyed by their
 * options index and builds the response after the closing brace. toJson writes the seven names
 * back in the same order as the options table.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PatientCompletedPatientResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientCompletedPatientResponse>() {

    /**
     * The index of each name here is the branch number used in fromJson; for example, "gender" is
     * 4 and "prcLicenseNumber" is 6, so any insertion must shift the matching branches.
     */
    private val options: Options = Options.of("id", "firstName", "middleName", "lastName", "gender", "birthDate", "prcLicenseNumber")

    /**
     * Although labelled with "id", this adapter is reused for all seven string fields, since the
     * label only identifies the field while Moshi resolves it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PatientCompletedPatientResponse {
        reader.beginObject()

        // Locals start as null, so a key absent from the JSON leaves the matching property null in
        // the response.
        var id: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var birthDate: String? = null
        var prcLicenseNumber: String? = null

        while (reader.hasNext()) {
            // An unknown key returns -1 without consuming the name, so it is skipped before its
            // value; a known key's value is read straight into its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> middleName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> gender = nullableStringAdapter.fromJson(reader)
                5 -> birthDate = nullableStringAdapter.fromJson(reader)
                6 -> prcLicenseNumber = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return PatientCompletedPatientResponse(
            id = id,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            gender = gender,
            birthDate = birthDate,
            prcLicenseNumber = prcLicenseNumber
        )
    }

    /**
     * Rejects a null instance instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PatientCompletedPatientResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in the options order, and each is written even when its value is null.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("prcLicenseNumber")
        nullableStringAdapter.toJson(writer, value_.prcLicenseNumber)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PatientCompletedPatientResponse" + ")"
    }
}
