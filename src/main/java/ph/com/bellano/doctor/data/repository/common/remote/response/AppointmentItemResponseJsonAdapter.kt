/*
 * Converts appointment JSON objects to AppointmentItemResponse values and back using Moshi's
 * streaming reader and writer. The constructor gets one child adapter per value type from the
 * given Moshi instance. fromJson matches each incoming key against the options table by index,
 * fills one local per property, and builds the result once the object closes. toJson writes every
 * property under the same keys, in the same order. The options order and the when branches in
 * fromJson are tied by index, so the two must change together.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

/**
 * Its only state is the options table and child adapters built in the constructor, so one instance
 * can serve repeated reads and writes.
 */
class AppointmentItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentItemResponse>() {

    /**
     * selectName returns a key's position in this list, so "practitioner" is 3 and
     * "cancelationReason" is 25. The 27 entries map to indices 0 to 26 and must stay in the order
     * of the when branches. Four keys differ from their property names: "_id" fills id,
     * "practitioner" fills doctor, "oncallStatus" fills onCallStatus, and "cancelationReason"
     * fills cancellationReason.
     */
    private val options: Options = Options.of(
        "_id", "comment", "patient", "practitioner", "start", "end", "status", "orderStatus",
        "appointmentType", "conferenceMode", "patientCancelledDate", "practitionerCancelledDate",
        "encounterCompleted", "createdAt", "updatedAt", "oncallStatus", "doctorStatus",
        "communication", "patientLogged", "practitionerLogged", "notes", "payment",
        "endReason", "endNotes", "consultationType", "cancelationReason", "files"
    )

    /**
     * One String? adapter serves all 18 string-valued keys, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "id")
    private val nullablePatientItemResponseAdapter: JsonAdapter<PatientItemResponse?> = moshi.adapter(PatientItemResponse::class.java, setOf(), "patient")
    private val nullableUserDoctorResponseAdapter: JsonAdapter<UserDoctorResponse?> = moshi.adapter(UserDoctorResponse::class.java, setOf(), "doctor")
    private val nullableAppointmentCommunicationAdapter: JsonAdapter<AppointmentCommunication?> = moshi.adapter(AppointmentCommunication::class.java, setOf(), "communication")
    /**
     * Serves both patientLogged and practitionerLogged, which share this element type. The
     * parameterized List type lets Moshi choose the element adapter.
     */
    private val nullableListOfAppointmentCallLoggedAdapter: JsonAdapter<List<AppointmentCallLogged>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AppointmentCallLogged::class.java), setOf(), "patientLogged")
    private val nullableAppointmentNotesResponseAdapter: JsonAdapter<AppointmentNotesResponse?> = moshi.adapter(AppointmentNotesResponse::class.java, setOf(), "notes")
    private val nullableAppointmentPaymentResponseAdapter: JsonAdapter<AppointmentPaymentResponse?> = moshi.adapter(AppointmentPaymentResponse::class.java, setOf(), "payment")
    private val nullableAppointmentCancellationReasonAdapter: JsonAdapter<AppointmentCancellationReason?> = moshi.adapter(AppointmentCancellationReason::class.java, setOf(), "cancellationReason")
    private val nullableListOfAppointmentMedicalFileAdapter: JsonAdapter<List<AppointmentMedicalFile>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AppointmentMedicalFile::class.java), setOf(), "files")

    /**
     * Every property starts as null and is changed only when its key is read. A missing key and an
     * explicit JSON null therefore both give null, and no key is required. If a key occurs twice,
     * the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): AppointmentItemResponse {
        var _id: String? = null
        var comment: String? = null
        var patient: PatientItemResponse? = null
        var doctor: UserDoctorResponse? = null
        var start: String? = null
        var end: String? = null
        var status: String? = null
        var orderStatus: String? = null
        var appointmentType: String? = null
        var conferenceMode: String? = null
        var patientCancelledDate: String? = null
        var practitionerCancelledDate: String? = null
        var encounterCompleted: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var onCallStatus: String? = null
        var doctorStatus: String? = null
        var communication: AppointmentCommunication? = null
        var patientLogged: List<AppointmentCallLogged>? = null
        var practitionerLogged: List<AppointmentCallLogged>? = null
        var notes: AppointmentNotesResponse? = null
        var payment: AppointmentPaymentResponse? = null
        var endReason: String? = null
        var endNotes: String? = null
        var consultationType: String? = null
        var cancellationReason: AppointmentCancellationReason? = null
        var files: List<AppointmentMedicalFile>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, reading {"practitioner": {...}, "x": 1} sends "practitioner" to branch
            // 3, which fills doctor. "x" is not in options, so selectName returns -1 and it is
            // dropped.
            when (reader.selectName(options)) {
                0 -> _id = nullableStringAdapter.fromJson(reader)
                1 -> comment = nullableStringAdapter.fromJson(reader)
                2 -> patient = nullablePatientItemResponseAdapter.fromJson(reader)
                3 -> doctor = nullableUserDoctorResponseAdapter.fromJson(reader)
                4 -> start = nullableStringAdapter.fromJson(reader)
                5 -> end = nullableStringAdapter.fromJson(reader)
                6 -> status = nullableStringAdapter.fromJson(reader)
                7 -> orderStatus = nullableStringAdapter.fromJson(reader)
                8 -> appointmentType = nullableStringAdapter.fromJson(reader)
                9 -> conferenceMode = nullableStringAdapter.fromJson(reader)
                10 -> patientCancelledDate = nullableStringAdapter.fromJson(reader)
                11 -> practitionerCancelledDate = nullableStringAdapter.fromJson(reader)
                12 -> encounterCompleted = nullableStringAdapter.fromJson(reader)
                13 -> createdAt = nullableStringAdapter.fromJson(reader)
                14 -> updatedAt = nullableStringAdapter.fromJson(reader)
                15 -> onCallStatus = nullableStringAdapter.fromJson(reader)
                16 -> doctorStatus = nullableStringAdapter.fromJson(reader)
                17 -> communication = nullableAppointmentCommunicationAdapter.fromJson(reader)
                18 -> patientLogged = nullableListOfAppointmentCallLoggedAdapter.fromJson(reader)
                19 -> practitionerLogged = nullableListOfAppointmentCallLoggedAdapter.fromJson(reader)
                20 -> notes = nullableAppointmentNotesResponseAdapter.fromJson(reader)
                21 -> payment = nullableAppointmentPaymentResponseAdapter.fromJson(reader)
                22 -> endReason = nullableStringAdapter.fromJson(reader)
                23 -> endNotes = nullableStringAdapter.fromJson(reader)
                24 -> consultationType = nullableStringAdapter.fromJson(reader)
                25 -> cancellationReason = nullableAppointmentCancellationReasonAdapter.fromJson(reader)
                26 -> files = nullableListOfAppointmentMedicalFileAdapter.fromJson(reader)
                -1 -> {
                    // skipName consumes the unmatched key and skipValue discards its whole value,
                    // including nested objects, so the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader after this object for the caller,
        // for example the list adapter reading the next array element.
        reader.endObject()
        // Arguments are passed by name, so key order in the JSON has no effect on which property
        // gets which value.
        return AppointmentItemResponse(
            id = _id,
            comment = comment,
            patient = patient,
            doctor = doctor,
            start = start,
            end = end,
            status = status,
            orderStatus = orderStatus,
            appointmentType = appointmentType,
            conferenceMode = conferenceMode,
            patientCancelledDate = patientCancelledDate,
            practitionerCancelledDate = practitionerCancelledDate,
            encounterCompleted = encounterCompleted,
            createdAt = createdAt,
            updatedAt = updatedAt,
            onCallStatus = onCallStatus,
            doctorStatus = doctorStatus,
            communication = communication,
            patientLogged = patientLogged,
            practitionerLogged = practitionerLogged,
            notes = notes,
            payment = payment,
            endReason = endReason,
            endNotes = endNotes,
            consultationType = consultationType,
            cancellationReason = cancellationReason,
            files = files
        )
    }

    /**
     * A null value throws instead of writing JSON null. Callers that need null output must use the
     * nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: AppointmentItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 27 keys in the fixed options order, using the same wire names fromJson
        // accepts, so each property goes back to the key it was read from. A null property is
        // passed to its child adapter as null. Whether that key then appears as null or is left
        // out follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("patient")
        nullablePatientItemResponseAdapter.toJson(writer, value_.patient)
        // The doctor property is written under "practitioner", matching index 3 on read.
        writer.name("practitioner")
        nullableUserDoctorResponseAdapter.toJson(writer, value_.doctor)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.start)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.end)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("orderStatus")
        nullableStringAdapter.toJson(writer, value_.orderStatus)
        writer.name("appointmentType")
        nullableStringAdapter.toJson(writer, value_.appointmentType)
        writer.name("conferenceMode")
        nullableStringAdapter.toJson(writer, value_.conferenceMode)
        writer.name("patientCancelledDate")
        nullableStringAdapter.toJson(writer, value_.patientCancelledDate)
        writer.name("practitionerCancelledDate")
        nullableStringAdapter.toJson(writer, value_.practitionerCancelledDate)
        writer.name("encounterCompleted")
        nullableStringAdapter.toJson(writer, value_.encounterCompleted)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        // The wire key is "oncallStatus", while the property is onCallStatus.
        writer.name("oncallStatus")
        nullableStringAdapter.toJson(writer, value_.onCallStatus)
        writer.name("doctorStatus")
        nullableStringAdapter.toJson(writer, value_.doctorStatus)
        writer.name("communication")
        nullableAppointmentCommunicationAdapter.toJson(writer, value_.communication)
        writer.name("patientLogged")
        nullableListOfAppointmentCallLoggedAdapter.toJson(writer, value_.patientLogged)
        writer.name("practitionerLogged")
        nullableListOfAppointmentCallLoggedAdapter.toJson(writer, value_.practitionerLogged)
        writer.name("notes")
        nullableAppointmentNotesResponseAdapter.toJson(writer, value_.notes)
        writer.name("payment")
        nullableAppointmentPaymentResponseAdapter.toJson(writer, value_.payment)
        writer.name("endReason")
        nullableStringAdapter.toJson(writer, value_.endReason)
        writer.name("endNotes")
        nullableStringAdapter.toJson(writer, value_.endNotes)
        writer.name("consultationType")
        nullableStringAdapter.toJson(writer, value_.consultationType)
        // Written under the single-l "cancelationReason" key to match options index 25.
        writer.name("cancelationReason")
        nullableAppointmentCancellationReasonAdapter.toJson(writer, value_.cancellationReason)
        writer.name("files")
        nullableListOfAppointmentMedicalFileAdapter.toJson(writer, value_.files)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact label length: a 21-character prefix, the 23-character type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("AppointmentItemResponse").append(')') }
}
