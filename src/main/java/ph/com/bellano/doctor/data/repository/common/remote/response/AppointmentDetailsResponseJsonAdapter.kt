/*
 * Reads and writes AppointmentDetailsResponse as a JSON object with Moshi, mapping each JSON key
 * to one constructor argument. fromJson walks the object once, matches each key against the
 * options table by its position, and hands the value to a delegate adapter for that type. toJson
 * writes the same keys in the same order through the same delegates. The delegates are built once
 * from the Moshi instance and shared by both directions, so the order in options, the when
 * branches and the written names must stay in step.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Each delegate below is looked up when the adapter is constructed, so a nested type that Moshi
 * cannot adapt fails here rather than on the first parse.
 */
class AppointmentDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentDetailsResponse>() {
    /**
     * Position in this list is the index that selectName returns in fromJson. For example, index 3
     * is "practitioner" and fills doctor, index 4 is "user" and fills patientAsUser, index 16 is
     * "oncallStatus", and index 26 is "cancelationReason" with a single l. Inserting or reordering
     * a key here shifts every later index, so the when branches must change with it.
     */
    private val options: Options = Options.of("_id", "comment", "patient", "practitioner", "user", "start", "end", "status", "orderStatus", "appointmentType", "conferenceMode", "patientCancelledDate", "practitionerCancelledDate", "encounterCompleted", "createdAt", "updatedAt", "oncallStatus", "doctorStatus", "communication", "patientLogged", "practitionerLogged", "notes", "payment", "endReason", "endNotes", "consultationType", "cancelationReason", "files")
    /**
     * One String adapter serves every plain string field in both directions; the third argument is
     * only a label, not the JSON key ("id" here, while the key is "_id").
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullablePatientItemResponseAdapter: JsonAdapter<PatientItemResponse?> = moshi.adapter(PatientItemResponse::class.java, emptySet(), "patient")
    /**
     * Reads and writes the "practitioner" key, whose value becomes the doctor property.
     */
    private val nullableUserDoctorResponseAdapter: JsonAdapter<UserDoctorResponse?> = moshi.adapter(UserDoctorResponse::class.java, emptySet(), "doctor")
    /**
     * Reads and writes the "user" key, whose value becomes patientAsUser.
     */
    private val nullablePatientAsUserResponseAdapter: JsonAdapter<PatientAsUserResponse?> = moshi.adapter(PatientAsUserResponse::class.java, emptySet(), "patientAsUser")
    private val nullableAppointmentCommunicationAdapter: JsonAdapter<AppointmentCommunication?> = moshi.adapter(AppointmentCommunication::class.java, emptySet(), "communication")
    /**
     * Types.newParameterizedType builds the List<AppointmentCallLogged> type so that Moshi can
     * resolve the element adapter. This single instance is reused for both patientLogged and
     * practitionerLogged.
     */
    private val nullableListOfAppointmentCallLoggedAdapter: JsonAdapter<List<AppointmentCallLogged>?> = moshi.adapter( Types.newParameterizedType(
        List::class.java, AppointmentCallLogged::class.java), emptySet(), "patientLogged")
    private val nullableAppointmentNotesResponseAdapter: JsonAdapter<AppointmentNotesResponse?> = moshi.adapter(AppointmentNotesResponse::class.java, emptySet(), "notes")
    private val nullableAppointmentPaymentResponseAdapter: JsonAdapter<AppointmentPaymentResponse?> = moshi.adapter(AppointmentPaymentResponse::class.java, emptySet(), "payment")
    private val nullableAppointmentCancellationReasonAdapter: JsonAdapter<AppointmentCancellationReason?> = moshi.adapter(AppointmentCancellationReason::class.java, emptySet(), "cancellationReason")
    /**
     * The same list construction is used for the "files" array of AppointmentMedicalFile.
     */
    private val nullableListOfAppointmentMedicalFileAdapter: JsonAdapter<List<AppointmentMedicalFile>?> = moshi.adapter( Types.newParameterizedType(
        List::class.java, AppointmentMedicalFile::class.java), emptySet(), "files")

    /**
     * The capacity of 48 matches the 48-character name exactly.
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(AppointmentDetailsResponse)") }

    /**
     * Every local starts at null, so a key missing from the JSON leaves that property null. No key
     * is required, and an empty object {} yields a result with all fields null.
     */
    override fun fromJson(reader: JsonReader): AppointmentDetailsResponse {
        var id: String? = null
        var comment: String? = null
        var patient: PatientItemResponse? = null
        var doctor: UserDoctorResponse? = null
        var patientAsUser: PatientAsUserResponse? = null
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
        // Each key is visited once in document order. If a key repeats, the later value overwrites
        // the earlier one, so the last occurrence wins.
        while (reader.hasNext()) {
            // Worked case: for {"_id":"a","practitioner":{...},"foo":1}, "_id" selects 0 and sets
            // id, "practitioner" selects 3 and sets doctor, and "foo" selects -1 and is dropped.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key must consume both its name and its whole value, including any
                    // nested object or array. Otherwise the reader is left inside that value when
                    // the next hasNext runs.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch delegates to the adapter for its type, and that adapter advances the
                // reader past the entire value.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> comment = nullableStringAdapter.fromJson(reader)
                2 -> patient = nullablePatientItemResponseAdapter.fromJson(reader)
                3 -> doctor = nullableUserDoctorResponseAdapter.fromJson(reader)
                4 -> patientAsUser = nullablePatientAsUserResponseAdapter.fromJson(reader)
                5 -> start = nullableStringAdapter.fromJson(reader)
                6 -> end = nullableStringAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
                8 -> orderStatus = nullableStringAdapter.fromJson(reader)
                9 -> appointmentType = nullableStringAdapter.fromJson(reader)
                10 -> conferenceMode = nullableStringAdapter.fromJson(reader)
                11 -> patientCancelledDate = nullableStringAdapter.fromJson(reader)
                12 -> practitionerCancelledDate = nullableStringAdapter.fromJson(reader)
                13 -> encounterCompleted = nullableStringAdapter.fromJson(reader)
                14 -> createdAt = nullableStringAdapter.fromJson(reader)
                15 -> updatedAt = nullableStringAdapter.fromJson(reader)
                16 -> onCallStatus = nullableStringAdapter.fromJson(reader)
                17 -> doctorStatus = nullableStringAdapter.fromJson(reader)
                18 -> communication = nullableAppointmentCommunicationAdapter.fromJson(reader)
                19 -> patientLogged = nullableListOfAppointmentCallLoggedAdapter.fromJson(reader)
                // This reuses the list adapter from patientLogged, because both keys hold
                // AppointmentCallLogged lists.
                20 -> practitionerLogged = nullableListOfAppointmentCallLoggedAdapter.fromJson(reader)
                21 -> notes = nullableAppointmentNotesResponseAdapter.fromJson(reader)
                22 -> payment = nullableAppointmentPaymentResponseAdapter.fromJson(reader)
                23 -> endReason = nullableStringAdapter.fromJson(reader)
                24 -> endNotes = nullableStringAdapter.fromJson(reader)
                25 -> consultationType = nullableStringAdapter.fromJson(reader)
                26 -> cancellationReason = nullableAppointmentCancellationReasonAdapter.fromJson(reader)
                27 -> files = nullableListOfAppointmentMedicalFileAdapter.fromJson(reader)
            }
        }
        // Closes the object only after hasNext reports that no keys are left.
        reader.endObject()
        // Named arguments bind the locals to the constructor, so the JSON spellings matter only in
        // options. Note that doctor and patientAsUser hold the "practitioner" and "user" data.
        return AppointmentDetailsResponse(
            id = id,
            comment = comment,
            patient = patient,
            doctor = doctor,
            patientAsUser = patientAsUser,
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
     * Writes all 28 keys in the same order as options, each through the delegate used for reading.
     * A parsed value written back therefore keeps the server spellings "_id", "oncallStatus" and
     * "cancelationReason".
     */
    override fun toJson(writer: JsonWriter, value_: AppointmentDetailsResponse?) {
        // A null top-level value is rejected. Callers that may pass null must wrap this adapter
        // with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named here; whether they appear as null or are dropped depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("patient")
        nullablePatientItemResponseAdapter.toJson(writer, value_.patient)
        // The doctor property is written under "practitioner", matching option index 3.
        writer.name("practitioner")
        nullableUserDoctorResponseAdapter.toJson(writer, value_.doctor)
        // patientAsUser is written under "user", matching option index 4.
        writer.name("user")
        nullablePatientAsUserResponseAdapter.toJson(writer, value_.patientAsUser)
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
        // The lowercase "oncallStatus" key is kept so that reading and writing agree with index
        // 16.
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
        // The key is spelled with one l to match the key read at index 26.
        writer.name("cancelationReason")
        nullableAppointmentCancellationReasonAdapter.toJson(writer, value_.cancellationReason)
        writer.name("files")
        nullableListOfAppointmentMedicalFileAdapter.toJson(writer, value_.files)
        writer.endObject()
    }
}
