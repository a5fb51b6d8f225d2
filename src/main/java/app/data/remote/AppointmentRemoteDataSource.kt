/*
 * Wraps the appointment endpoints of the ApiClient's service, cast to AppointmentApi, and turns
 * responses that expose code(), body() and errorBody() into app models or plain success flags.
 * Each method sends one request, except getOnCallAppointment, which sends two. On code 200 it maps
 * the typed body. Most other codes give null, false or an empty list, but updateMedicalNote throws
 * on 400 or 500. No state is shared apart from apiService, whose retrofit instance decodes error
 * bodies. Dates go out as pattern-formatted strings and come back as epoch seconds.
 */
package app.data.remote

import app.coroutine.ApiClient
import app.coroutine.NetworkUtils
import app.util.toAppointment
import app.util.toAppointmentNotes
import app.util.toAzureCommunication
import app.util.toMedicalFile
import app.util.mapStatusToLabel
import app.util.parseEpochSeconds
import app.util.cancelledEpochSeconds
import extensions.formatDate
import extensions.formatDateTime
import extensions.toLocalDate
import extensions.toLocalDateTime
import app.util.toDoctor
import extensions.toEpochSeconds
import app.util.toPatient
import app.model.AppointmentCancel
import app.model.AppointmentStatus
import app.model.Icd10
import app.model.MedicalNote
import app.model.MedicalNoteDownloadable
import app.model.MedicalOrder
import app.model.MedicalPrescription
import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.Doctor
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.data.repository.appointment.remote.request.DoctorArriveRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.DoctorCallerIdRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.DoctorLeaveRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNoteConsultationCovidRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNoteConsultationDohReferralRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNoteConsultationIcdRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNoteConsultationRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNoteEncodeRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNoteMedicalCertificateRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNoteOrderRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNotePrescriptionRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNoteRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.UpdateStatusRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.AppointmentDeleteCancelBaseRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.AppointmentDeleteCancelRequest
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentListResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentOnCallResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentSingleResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.PatientCompletedAppointmentBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.UpdateCallStatusResponse
import java.time.LocalDateTime
import java.util.UUID

/**
 * Every call force-unwraps the API response with !!, so a null response surfaces as a
 * NullPointerException rather than as a failed result.
 */
class AppointmentRemoteDataSource(val apiService: ApiClient) {

    /**
     * Returns whether the server answered 200, paired with a message: the body's message (or "")
     * on success, otherwise the text NetworkUtils extracts from the error response.
     */
    suspend fun cancelAppointments(
        patientId: String,
        appointments: List<AppointmentCancel>
    ): Pair<Boolean, String?> {
        // Each AppointmentCancel becomes one request entry; a null date is sent as an empty start
        // string instead of being dropped, so the entry count always equals the input count.
        val request = AppointmentDeleteCancelBaseRequest(
            appointments = appointments.map {
                AppointmentDeleteCancelRequest(
                    patient = it.patient,
                    start = it.date?.formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orEmpty(),
                    status = it.status
                )
            }
        )

        val response = (apiService.service as AppointmentApi).cancelAppointments(patientId, request)!!

        // Only exactly 200 counts as success; other 2xx codes take the error-message branch.
        val isSuccess = response.code() == 200
        val errorMessage = if (isSuccess) {
            val responseBody =
                response.body() as DetailedBaseResponse<Int, String, Any>?
            responseBody?.message ?: ""
        } else {
            NetworkUtils.getErrorMessage(apiService.retrofit, response)
        }

        return Pair(isSuccess, errorMessage)
    }

    suspend fun getAppointment(appointmentId: String): Appointment? {
        // An empty id short-circuits to null without any network call.
        if (appointmentId.isEmpty()) return null
        val response = (apiService.service as AppointmentApi).fetchAppointment(appointmentId)!!
        // Any non-200 code, a null body or a missing appointment all fall through to the same null
        // result, so callers cannot tell these cases apart.
        if (response.code() == 200) {
            val responseBody =
                response.body() as BaseResponse<AppointmentSingleResponse>?
            responseBody?.data?.appointment?.let {
                return it.toAppointment()
            }
        }

        return null
    }

    /**
     * Fetches one practitioner's appointments for the given date string and maps each raw item by
     * hand into an Appointment; any non-200 code or missing data yields an empty list.
     */
    suspend fun getAppointments(practitionerId: String, date: String): List<Appointment> {
        val response = (apiService.service as AppointmentApi).fetchAppointments(practitionerId, date)!!
        if (response.code() == 200) {
            val responseBody = response.body() as BaseResponse<AppointmentListResponse>?
            responseBody?.data?.data?.let {
                // mapNotNull drops any item with no id, no mappable patient or an empty start, so
                // the result can be shorter than the server list.
                return it.mapNotNull { item ->
                    if (item.id != null) {
                        val patient = item.patient?.toPatient()
                        if (patient != null) {
                            if (item.start.isNullOrEmpty()) return@mapNotNull null
                            // Mutates the raw item so that a null or empty end falls back to
                            // start; e.g. start "S", end "" gives a zero-length slot from S to S.
                            item.end = item.end.takeUnless { it.isNullOrEmpty() } ?: item.start

                            // mapStatusToLabel returns a pair whose first element feeds status and
                            // second feeds statusDescription below.
                            val labelStatus = mapStatusToLabel(item.status)
                            // For "Patient_cancelled" the earnings are the summed net deductions
                            // whose percent converts to the integer 50; e.g. deductions (percent
                            // 50, net 250.0) and (percent 100, net 500.0) give 250.0. Every other
                            // status earns the consultation fee, and any missing link gives 0.0.
                            val fee = if (item.status == "Patient_cancelled") {
                                item.payment?.penalty?.deductions?.sumOf { if (it.percent?.toInt() == 50) it.netDeduction ?: 0.0 else 0.0 }
                                    ?: 0.0
                            } else {
                                item.payment?.price?.consultationFee ?: 0.0
                            }

                            // completedAt below falls back to start when encounterCompleted is
                            // null, so it is populated even for appointments that never completed.
                            Appointment(
                                id = item.id,
                                patient = patient,
                                doctor = item.doctor.toDoctor(),
                                scheduleStartAt = parseEpochSeconds(item.start),
                                scheduleEndAt = parseEpochSeconds(item.end),
                                completedAt = parseEpochSeconds(item.encounterCompleted ?: item.start),
                                cancelledAt = cancelledEpochSeconds(
                                    status = item.status,
                                    patientCancelledDate = item.patientCancelledDate,
                                    practitionerCancelledDate = item.practitionerCancelledDate,
                                    start = item.start
                                ),
                                reason = item.comment.orEmpty().trim(),
                                status = labelStatus.first,
                                statusDescription = labelStatus.second,
                                consultationType = item.consultationType.orEmpty().trim(),
                                patientAttended = !item.patientLogged.isNullOrEmpty(),
                                doctorAttended = !item.practitionerLogged.isNullOrEmpty(),
                                createdAt = parseEpochSeconds(item.createdAt),
                                updatedAt = parseEpochSeconds(item.updatedAt),
                                encounterCompleted = item.encounterCompleted,
                                cancellationReason = item.cancellationReason?.text,
                                earnings = fee,

                                medicalFiles = item.files?.map { it.toMedicalFile() } ?: listOf()
                            ).apply {
                                // The communication and notes are set after construction through
                                // apply, using the item id that was checked for null above.
                                azureCommunication = item.communication
                                    ?.toAzureCommunication(
                                        item.id
                                    )
                                consultationResult = toAppointmentNotes(
                                    item.notes, item.id, item.endReason, item.endNotes
                                )
                            }
                        } else null
                    } else null
                }
            }
        }

        return listOf()
    }

    /**
     * Looks up past teleconsult records by the patient's name, gender and birth date formatted as
     * yyyy-MM-dd, and builds minimal Appointment objects whose details hold only downloadable file
     * paths.
     */
    suspend fun getCompletedAppointments(patient: Patient): List<Appointment> {
        val response = (apiService.service as AppointmentApi)
            .fetchTeleconsultRecords(
                firstName = patient.firstName,
                lastName = patient.lastName,
                gender = patient.gender,
                birthDate = patient.birthDate?.formatDate("yyyy-MM-dd")
            )!!
        // Unlike getAppointments, no item is filtered out here: every record maps to an
        // Appointment, even one with an empty id.
        if (response.code() == 200) {
            val responseBody =
                response.body() as BaseResponse<PatientCompletedAppointmentBaseResponse>?
            responseBody?.data?.data?.let {
                return it.map { response ->
                    val id = response.appointmentId.orEmpty()
                    val date =
                        response.appointmentDate?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    // If the date is null or its conversion yields null, scheduleStartAt becomes
                    // 0, the epoch itself.
                    val epochAppointmentDate = date?.toEpochSeconds() ?: 0L
                    // Every record from this endpoint is marked COMPLETED regardless of what the
                    // server sends.
                    val status = AppointmentStatus.COMPLETED

                    val patientId = response.patient?.id.orEmpty()
                    val firstName = response.patient?.firstName.orEmpty()
                    val middleName = response.patient?.middleName.orEmpty()
                    val lastName = response.patient?.lastName.orEmpty()
                    val gender = response.patient?.gender.orEmpty()
                    // The birth date is parsed as a date and taken at start of day before
                    // conversion, so the epoch value points to midnight of that day.
                    val birthdate = response.patient?.birthDate?.toLocalDate(
                        "yyyy-MM-dd"
                    )?.atStartOfDay()
                    val epochBirthDate = birthdate?.toEpochSeconds()

                    val patientAppointment = Patient(
                        id = patientId,
                        firstName = firstName,
                        middleName = middleName,
                        lastName = lastName,
                        gender = gender,
                        birthdate = epochBirthDate
                    )

                    // A missing practitioner id is replaced by a random UUID, so the same record
                    // yields a different doctor id on each call.
                    val doctorId = response.practitioner?.id.orEmpty().ifEmpty {
                        UUID.randomUUID().toString()
                    }
                    val firstNameDoctor = response.practitioner?.firstName.orEmpty()
                    val lastNameDoctor = response.practitioner?.lastName.orEmpty()
                    val prefix = response.practitioner?.prefix.orEmpty()

                    val practitionerAppointment = Doctor(
                        id = doctorId,
                        firstName = firstNameDoctor,
                        lastName = lastNameDoctor,
                        prefix = prefix
                    )

                    val appointment = Appointment(
                        id = id,
                        patient = patientAppointment,
                        doctor = practitionerAppointment,
                        scheduleStartAt = epochAppointmentDate,
                        status = status
                    )

                    // Each field keeps only the filePath of its document; a missing document
                    // leaves that field null.
                    appointment.appointmentDetails = MedicalNoteDownloadable(
                        appointmentId = id,
                        medicalCertificate = response.medicalCertificate?.filePath,
                        clinicalNotes = response.clinicalNotes?.filePath,
                        prescription = response.prescriptions?.filePath,
                        order = response.order?.filePath
                    )

                    return@map appointment
                }
            }
        }

        return listOf()
    }

    /**
     * Two-step lookup: the first call only identifies the on-call appointment id, and a second
     * fetchAppointment call loads its full details.
     */
    suspend fun getOnCallAppointment(): Appointment? {
        val response = (apiService.service as AppointmentApi).fetchOnCallAppointment()!!
        if (response.code() == 200) {
            val responseBody =
                response.body() as BaseResponse<AppointmentOnCallResponse>?
            val id = responseBody?.data?.appointment?.id ?: return null
            val detailResponse = (apiService.service as AppointmentApi).fetchAppointment(id)!!
            if (detailResponse.code() == 200) {
                // A non-200 detail response or a missing appointment in it falls through to the
                // final null.
                return (detailResponse.body() as BaseResponse<AppointmentSingleResponse>?)?.data?.appointment?.let {
                    val appointment = it.toAppointment()
                    return appointment
                }
            }
        }

        return null
    }

    /**
     * Returns null, sending nothing, when either argument is empty; otherwise true on 200 and
     * false on any other code.
     */
    suspend fun updateCallerId(appointmentId: String, callerId: String): Boolean? {
        if (appointmentId.isEmpty() || callerId.isEmpty()) return null
        val response = (apiService.service as AppointmentApi).saveCallerId(appointmentId, DoctorCallerIdRequest(callerId))!!
        if (response.code() == 200) {
            return true
        }

        return false
    }

    /**
     * Sends the fixed action "leave" for the appointment; true only on code 200.
     */
    suspend fun markDoctorLeave(appointmentId: String): Boolean {
        val response = (apiService.service as AppointmentApi).markDoctorLeave(appointmentId, DoctorLeaveRequest("leave"))!!
        if (response.code() == 200) {
            return true
        }

        return false
    }

    /**
     * start and end are passed through unformatted into DoctorArriveRequest, so callers must
     * supply the string format the endpoint expects.
     */
    suspend fun markDoctorArrive(appointmentId: String, start: String, end: String): Boolean {
        val response = (apiService.service as AppointmentApi).markDoctorArrived(appointmentId, DoctorArriveRequest(start, end))!!
        if (response.code() == 200) {
            return true
        }

        return false
    }

    /**
     * Builds a full MedicalNoteRequest from the note and posts it as one encoded token. Returns
     * the same note with updatedAt refreshed on 200, throws on 400 or 500, and returns null for
     * any other code.
     */
    suspend fun updateMedicalNote(appointmentNotes: MedicalNote, isSendSms: Boolean?): MedicalNote? {
        val appointmentId = appointmentNotes.appointmentId
        val noteRequest = MedicalNoteRequest(
            consultations = listOf(
                MedicalNoteConsultationRequest(
                    notes = appointmentNotes.note,
                    assessment = appointmentNotes.assessment,
                    patientInstruction = appointmentNotes.patientInstruction,
                    followupSchedule = appointmentNotes.followUpScheduleDateTime?.formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                    icd10 = appointmentNotes.icd10s.filterIsInstance<Icd10>().map {
                        MedicalNoteConsultationIcdRequest(
                            id = it.id,
                            code = it.code,
                            description = it.description,
                        )
                    },
                    covidAssessment = MedicalNoteConsultationCovidRequest(
                        isCovidRelated = appointmentNotes.isCovidRelated,
                        isInquireCovidConsultation = appointmentNotes.isCovidInquiry,
                        patientCovidAssessment = appointmentNotes.covidAssessment
                    ),
                    dohCovidReferral = MedicalNoteConsultationDohReferralRequest(
                        isPatientForErReferral = appointmentNotes.isDohForErReferral,
                        isPatientForSpecialistReferral = appointmentNotes.isDohForSpecialistReferral
                    )
                )
            ),
            medicalCertificates = listOf(
                MedicalNoteMedicalCertificateRequest(
                    consultationFindings = appointmentNotes.consultationFindings,
                    recommendation = appointmentNotes.recommendation,
                    fitToWorkStatus = appointmentNotes.fitToWorkStatus,
                    fitToWorkOthers = appointmentNotes.fitToWorkOthers,
                )
            ),
            orders = appointmentNotes.orders.filterIsInstance<MedicalOrder>().map {
                MedicalNoteOrderRequest(
                    diagnosticsItem = it.name
                )
            },
            prescriptions = appointmentNotes.prescriptions.filterIsInstance<MedicalPrescription>().map {
                MedicalNotePrescriptionRequest(
                    medication = it.medication,
                    number = it.number.toString(),
                    notes = it.notes,
                    brandName = it.brandName
                )
            },
            signature = appointmentNotes.signature,
            isSendEdocs = appointmentNotes.isSendEdocs,
            endReason = appointmentNotes.endCallReason,
            endNotes = appointmentNotes.endCallNotes,
            isIssueOrder = appointmentNotes.isIssueOrder,
            isIssuePrescription = appointmentNotes.isIssuePrescription,
            isIssueMedicalCertificate = appointmentNotes.isIssueMedicalCertificate,
            isAutoSave = isSendSms ?: true
        )

        // The note is serialized to JSON, read back as a map and encoded into a single string payload
        val builder = Moshi.Builder()
        // KotlinJsonAdapterFactory lets Moshi serialize Kotlin data classes by reflection; without
        // it, adapter creation for MedicalNoteRequest would need generated adapters.
        builder.add(KotlinJsonAdapterFactory())
        val jsonMapper = builder.build()
        val noteJson = jsonMapper.adapter<MedicalNoteRequest>(
            MedicalNoteRequest::class.java,
            emptySet(),
            null
        ).toJson(noteRequest)
        val mapAdapter: JsonAdapter<Map<String, Any>> = jsonMapper.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
        // Reading the JSON back as Map<String, Any> gives the plain map that withPayload accepts;
        // an unparseable or null result becomes an empty map, which produces a payload with no
        // claims.
        val noteMap = mapAdapter.fromJson(noteJson) ?: emptyMap()
        // Algorithm.none() produces a token with an empty signature part, so the payload travels
        // base64url-encoded but unsigned.
        val signer = Algorithm.none()
        val encoder = JWT.create()
        encoder.withPayload(noteMap)
        val encodeRequest = MedicalNoteEncodeRequest(encoder.sign(signer)!!)

        val response = (apiService.service as AppointmentApi).saveMedicalNote(appointmentId, encodeRequest)!!
        return if (response.code() == 200) {
            // Mutates the caller's note in place with the local current time as epoch seconds and
            // returns that same instance.
            appointmentNotes.updatedAt = LocalDateTime.now().toEpochSeconds()
            appointmentNotes
        } else if (response.code() == 400 || response.code() == 500) {
            // The TypeToken captures the full generic type so NetworkUtils can decode the error
            // body into DetailedBaseResponse.
            val typeOfT = object : TypeToken<DetailedBaseResponse<Any, String, Any>>() {}.type
            val errorResponse = NetworkUtils.convertBody<DetailedBaseResponse<Any, String, Any>>(
                apiService.retrofit,
                typeOfT,
                response.errorBody()
            )
            // The thrown message is the server's message, or an empty string when the error body
            // could not be decoded.
            throw Exception(errorResponse?.message.orEmpty())
        } else null
    }

    /**
     * Requests an online or offline status. The result pairs the server message with whether the
     * communication status the server reports matches the request; 400 gives (message, false), and
     * any other non-200 code gives ("", null).
     */
    suspend fun updateStatus(online: Boolean): Pair<String, Boolean?> {
        val response = (apiService.service as AppointmentApi)
            .updateDoctorStatus(UpdateStatusRequest(status = if (online) "online" else "offline"))!!
        return if (response.code() == 200) {
            val responseBody =
                response.body() as DetailedBaseResponse<Int, String, UpdateCallStatusResponse>?
            val isOnline = responseBody?.data?.encounter?.communication?.status
                .orEmpty().lowercase() == "online"
            Pair(responseBody?.message.orEmpty(), isOnline == online)
        } else if (response.code() == 400) {
            val typeOfT = object : TypeToken<DetailedBaseResponse<Any, String, Any>>() {}.type
            val errorResponse = NetworkUtils.convertBody<DetailedBaseResponse<Any, String, Any>>(
                apiService.retrofit,
                typeOfT,
                response.errorBody()
            )
            Pair(errorResponse?.message.orEmpty(), false)
        } else Pair("", null)
    }
}
