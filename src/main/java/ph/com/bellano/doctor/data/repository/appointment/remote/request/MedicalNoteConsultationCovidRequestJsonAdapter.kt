/*
 * Reads and writes MedicalNoteConsultationCovidRequest, which has two nullable Boolean fields and
 * one nullable String field. Every key is optional: fromJson leaves any absent or null key as null
 * and throws no missing-property error. toJson writes all three keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MedicalNoteConsultationCovidRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MedicalNoteConsultationCovidRequest>() {

    private val options: Options = Options.of("isCovidRelated",
        "isIquireCovidConsultation",
        "paitentsCovidAssessment")

    /**
     * Uses the boxed Boolean class so the adapter handles Boolean?, and both Boolean keys share
     * it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCovidRelated")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "patientCovidAssessment")

    /**
     * Capacity 57 equals 21 + 35 + 1, the exact length of the text built.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("MedicalNoteConsultationCovidRequest").append(')') }

    override fun fromJson(reader: JsonReader): MedicalNoteConsultationCovidRequest {
        var _reader: JsonReader = reader
        var isCovidRelated: Boolean? = null
        var isInquireCovidConsultation: Boolean? = null

        var patientCovidAssessment: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    // A JSON null and a missing key both yield null here, so the two cases can't
                    // be told apart afterwards.
                    isCovidRelated = nullableBooleanAdapter.fromJson(_reader)
                }
                1 -> {
                    isInquireCovidConsultation = nullableBooleanAdapter.fromJson(_reader)
                }
                2 -> {
                    patientCovidAssessment = nullableStringAdapter.fromJson(_reader)
                }
            }
        }
        _reader.endObject()
        return MedicalNoteConsultationCovidRequest(
            isCovidRelated = isCovidRelated,
            isInquireCovidConsultation = isInquireCovidConsultation,
            patientCovidAssessment = patientCovidAssessment
        )
    }

    /**
     * Null fields are handed to the adapters as null; whether their keys then appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MedicalNoteConsultationCovidRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isCovidRelated")
        nullableBooleanAdapter.toJson(writer, value_.isCovidRelated)
        writer.name("isIquireCovidConsultation")
        nullableBooleanAdapter.toJson(writer, value_.isInquireCovidConsultation)
        writer.name("paitentsCovidAssessment")
        nullableStringAdapter.toJson(writer, value_.patientCovidAssessment)
        writer.endObject()
    }
}
