/*
 * Converts between JSON objects and AppointmentNotesConsultationCovidResponse values by hand,
 * reading and writing four keys through two Moshi adapters that are built once in the constructor
 * and shared across calls. fromJson walks the object key by key and matches each name against a
 * fixed options table. The position of the matched name decides which local variable is filled,
 * and the response is built from those locals once the object closes. toJson writes the same four
 * keys in the same order. The JSON key spellings differ from the Kotlin property names, so the
 * options table, the when branches and the names written in toJson must all change together.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class AppointmentNotesConsultationCovidResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentNotesConsultationCovidResponse>() {
    private val options: Options
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // Position in this list is the number selectName returns, so index 0 fills isCovidRelated
        // and index 3 fills patientCovidAssessment; reordering it without reordering the when
        // branches would put values into the wrong properties.
        options = Options.of(
            "isCovidRelated",
            "isIquireCovidConsultation",
            "patientInstruction",
            "paitentsCovidAssessment"
        )
        // javaObjectType requests the boxed Boolean type so a JSON null can come back as null;
        // this single adapter serves both boolean keys even though it is labelled after the first.
        nullableBooleanAdapter = moshi.adapter(
           Boolean::class.javaObjectType,
           emptySet(),
           "isCovidRelated"
        )
        nullableStringAdapter = moshi.adapter(
           String::class.java,
           emptySet(),
           "patientInstruction"
        )
    }

    
    override fun fromJson(reader: JsonReader): AppointmentNotesConsultationCovidResponse {
        // Every property starts as null, so a key absent from the JSON leaves that property null,
        // and a key that appears twice keeps its last value.
        var isCovidRelated: Boolean? = null
        var isInquireCovidConsultation: Boolean? = null
        var patientInstruction: String? = null
        var patientCovidAssessment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> isCovidRelated = nullableBooleanAdapter.fromJson(reader)
                 1 -> isInquireCovidConsultation = nullableBooleanAdapter.fromJson(reader)
                 2 -> patientInstruction = nullableStringAdapter.fromJson(reader)
                 3 -> patientCovidAssessment = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After the unknown name is skipped its value must be consumed too, otherwise
                    // the value would be read as the next key; together the two calls let extra
                    // keys pass without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentNotesConsultationCovidResponse(
            isCovidRelated = isCovidRelated,
            isInquireCovidConsultation = isInquireCovidConsultation,
            patientInstruction = patientInstruction,
            patientCovidAssessment = patientCovidAssessment
        )
    }

    
    override fun toJson(writer: JsonWriter, value_: AppointmentNotesConsultationCovidResponse?) {
        // A null value is refused rather than written as JSON null; callers that need null output
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isCovidRelated")
        nullableBooleanAdapter.toJson(writer, value_.isCovidRelated)
        writer.name("isIquireCovidConsultation")
        nullableBooleanAdapter.toJson(writer, value_.isInquireCovidConsultation)
        writer.name("patientInstruction")
        nullableStringAdapter.toJson(writer, value_.patientInstruction)
        writer.name("paitentsCovidAssessment")
        nullableStringAdapter.toJson(writer, value_.patientCovidAssessment)
        writer.endObject()
    }

    
    /**
     * The 63 is only the starting capacity: 20 characters for GeneratedJsonAdapter, two
     * parentheses and the 41-character class name.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter").append('(').append("AppointmentNotesConsultationCovidResponse").append(')')
    }
}
