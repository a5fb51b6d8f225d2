/*
 * Converts the full appointment notes JSON object to and from AppointmentNotesResponse with Moshi.
 * fromJson walks the object once and sends each known key to a field adapter. Strings and Booleans
 * go to shared scalar adapters. Each list key goes to a List adapter that Moshi resolves for that
 * element type, so nested certificate, order and prescription objects pass through their own
 * adapters. toJson writes the ten keys in a fixed order using the same adapters.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class AppointmentNotesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentNotesResponse>() {
    /**
     * The ten names are indexed 0 to 9 in this order, and the when branches in fromJson rely on
     * those exact numbers. Adding a field means appending a name here and adding a matching
     * branch.
     */
    private val options: Options = Options.of("_id", "consultations", "medicalCertificates",
        "orders", "prescriptions", "isIssueOrder", "isIssuePrescription",
        "isIssueMedicalCertificate", "createdAt", "updatedAt")

    /**
     * Shared by _id, createdAt and updatedAt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableListOfAppointmentNotesConsultationResponseAdapter:
            JsonAdapter<List<AppointmentNotesConsultationResponse>?> =
            moshi.adapter( Types.newParameterizedType(List::class.java,
                    AppointmentNotesConsultationResponse::class.java), emptySet(),
                    "consultations")

    private val nullableListOfAppointmentNotesMedicalCertificateResponseAdapter:
            JsonAdapter<List<AppointmentNotesMedicalCertificateResponse>?> =
            moshi.adapter( Types.newParameterizedType(List::class.java,
                    AppointmentNotesMedicalCertificateResponse::class.java), emptySet(),
                    "medicalCertificates")

    private val nullableListOfAppointmentNotesOrderResponseAdapter:
            JsonAdapter<List<AppointmentNotesOrderResponse>?> =
            moshi.adapter( Types.newParameterizedType(List::class.java,
                    AppointmentNotesOrderResponse::class.java), emptySet(),
                    "orders")

    private val nullableListOfAppointmentNotesPrescriptionResponseAdapter:
            JsonAdapter<List<AppointmentNotesPrescriptionResponse>?> =
            moshi.adapter( Types.newParameterizedType(List::class.java,
                    AppointmentNotesPrescriptionResponse::class.java), emptySet(),
                    "prescriptions")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isIssueOrder")

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentNotesResponse)"

    override fun fromJson(reader: JsonReader): AppointmentNotesResponse {
        var id: String? = null
        var consultations: List<AppointmentNotesConsultationResponse>? = null
        var medicalCertificates: List<AppointmentNotesMedicalCertificateResponse>? = null
        var orders: List<AppointmentNotesOrderResponse>? = null
        var prescriptions: List<AppointmentNotesPrescriptionResponse>? = null
        var isIssueOrder: Boolean? = null
        var isIssuePrescription: Boolean? = null
        var isIssueMedicalCertificate: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Take {"_id":"n1","orders":[{"_id":"o1"}],"meta":{},"isIssueOrder":true}: selectName
            // gives 0, 3, -1 and 5. The result has id n1, orders with one entry and isIssueOrder
            // true, meta is skipped whole, and the other six fields stay null.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> consultations = nullableListOfAppointmentNotesConsultationResponseAdapter.fromJson(reader)
                2 -> medicalCertificates = nullableListOfAppointmentNotesMedicalCertificateResponseAdapter.fromJson(reader)
                3 -> orders = nullableListOfAppointmentNotesOrderResponseAdapter.fromJson(reader)
                4 -> prescriptions = nullableListOfAppointmentNotesPrescriptionResponseAdapter.fromJson(reader)
                5 -> isIssueOrder = nullableBooleanAdapter.fromJson(reader)
                6 -> isIssuePrescription = nullableBooleanAdapter.fromJson(reader)
                7 -> isIssueMedicalCertificate = nullableBooleanAdapter.fromJson(reader)
                8 -> createdAt = nullableStringAdapter.fromJson(reader)
                9 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops a nested object or array in full, so an unknown key with a
                    // structured value does not break the walk.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace; without it, a caller reading a list of these
        // objects would find the reader still inside this one.
        reader.endObject()
        return AppointmentNotesResponse(
                id = id,
                consultations = consultations,
                medicalCertificates = medicalCertificates,
                orders = orders,
                prescriptions = prescriptions,
                isIssueOrder = isIssueOrder,
                isIssuePrescription = isIssuePrescription,
                isIssueMedicalCertificate = isIssueMedicalCertificate,
                createdAt = createdAt,
                updatedAt = updatedAt)
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentNotesResponse?) {
        // Null fields are passed on to the field adapters; whether a null field appears in the
        // output depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("consultations")
        nullableListOfAppointmentNotesConsultationResponseAdapter.toJson(writer, value_.consultations)
        writer.name("medicalCertificates")
        nullableListOfAppointmentNotesMedicalCertificateResponseAdapter.toJson(writer,
                value_.medicalCertificates)
        writer.name("orders")
        nullableListOfAppointmentNotesOrderResponseAdapter.toJson(writer, value_.orders)
        writer.name("prescriptions")
        nullableListOfAppointmentNotesPrescriptionResponseAdapter.toJson(writer, value_.prescriptions)
        writer.name("isIssueOrder")
        nullableBooleanAdapter.toJson(writer, value_.isIssueOrder)
        writer.name("isIssuePrescription")
        nullableBooleanAdapter.toJson(writer, value_.isIssuePrescription)
        writer.name("isIssueMedicalCertificate")
        nullableBooleanAdapter.toJson(writer, value_.isIssueMedicalCertificate)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
