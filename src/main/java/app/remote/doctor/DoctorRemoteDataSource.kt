/*
 * Wraps the doctor-facing HTTP calls made through ApiClient and turns their Retrofit responses
 * into app models for attendance, leave, referrals, doctors, statistics, uploads, the profile and
 * schedule slots. Every method casts apiService.service to DoctorApi, awaits one call (two in
 * getLeaveStatistics) and branches on the HTTP status code. On success, nullable response fields
 * become non-null model values, with empty, zero or MIN defaults. Failures are either turned into
 * null, false, an empty string or an empty list, or thrown as an Exception whose message is
 * decoded from the error body through apiService.retrofit. The class holds no state beyond the
 * injected client, so its methods do not depend on call order.
 */
package app.remote.doctor

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.mapping.toSlotList
import app.model.AdvanceSubscription
import app.model.Attendance
import app.model.DoctorStatistics
import app.model.Leave
import app.model.Referral
import app.mapping.toAttendanceItem
import app.coroutine.ApiClient
import app.coroutine.NetworkUtils.convertBody
import app.coroutine.NetworkUtils.getErrorMessage
import app.coroutine.NetworkUtils.toRequestBody
import extensions.formatDate
import extensions.formatDateTime
import extensions.toEpochSeconds as toEpoch
import extensions.toLocalDate
import extensions.toLocalDateTime
import app.mapping.toUserDoctorResponse
import ph.com.bellano.doctor.data.model.Doctor
import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.data.model.UploadFile
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse
import ph.com.bellano.doctor.data.repository.doctor.remote.request.ZendeTraEncodeRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.ZendeTraReferrerRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.ZendeTraRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.RequestLeaveFilesRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.RequestLeaveRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.SlotItemRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.SlotRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.toUserInfoRequest
import okhttp3.MultipartBody
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The only dependency is the client: its service is cast to DoctorApi on every call, and its
 * retrofit instance is used to decode error bodies.
 */
class DoctorRemoteDataSource(
    private val apiService: ApiClient
) {

    suspend fun clockInOut(inOut: Boolean): Attendance? {
        // The API takes the literal strings "in" or "out" rather than a boolean, so true clocks in
        // and false clocks out.
        val isIn = when (inOut) {
            true -> "in"
            false -> "out"
        }
        val response = (apiService.service as DoctorApi).addTimelog(isIn)
        val code = response.code()
        // Only 200 yields an Attendance, and only if the body carries an attendanceReport. A 400
        // throws with the server's message, and any other status returns null silently.
        if (code == 200) {
            return response.body()?.attendanceReport?.toAttendanceItem()
        } else if (code == 400) {
            throw Exception(getErrorMessage(apiService.retrofit, response))
        }
        return null
    }

    suspend fun getAdvanceSubscription(): AdvanceSubscription {
        // No status check here: if the body is null, data is null and every field falls back to 0
        // or false, so callers cannot tell a failed call from a user with no subscription.
        val response = (apiService.service as DoctorApi).getAdvanceSubscription()
        val data = response.body()?.data
        return AdvanceSubscription(
            data?.subscriptionDays ?: 0,
            data?.hasActiveSubscription ?: false,
            data?.subscriptionConsumed ?: false
        )
    }

    suspend fun getAttendanceList(startDate: LocalDate, endDate: LocalDate): List<Attendance> {
        val start = startDate.formatDate("yyyy-MM-dd")
        val end = endDate.formatDate("yyyy-MM-dd")
        // The fixed arguments 1 and 100 are passed with the dates, so only what the server returns
        // for them is mapped; the caller cannot ask for more.
        val response = (apiService.service as DoctorApi).getAttendanceReports(start, end, 1, 100)
        val code = response.code()
        val list: MutableList<Attendance> = mutableListOf()

        if (code == 200) {
            // Entries whose toAttendanceItem returns null are dropped, and a non-200 status
            // returns an empty list rather than throwing.
            response.body()?.data?.data?.mapNotNull { it.toAttendanceItem() }?.forEach { list.add(it) }
        }

        return list
    }

    suspend fun getLeaveList(page: Int, limit: Int): List<Leave> {
        val response = (apiService.service as DoctorApi).getLeaveRequests(null, null, page, limit)
        val code = response.code()
        val list: MutableList<Leave> = mutableListOf()

        if (code == 200) {
            // Each server leave record becomes a Leave. The status is lowercased, for example
            // "Approved" becomes "approved", so callers can compare it in lower case.
            response.body()?.data?.data?.map {
                // Missing or absent dates fall back to LocalDate.MIN and LocalDateTime.MIN rather
                // than null. Callers must treat MIN as "unknown".
                Leave(
                    id = it.id ?: "",
                    type = it.leaveType ?: "",
                    status = (it.status ?: "").lowercase(),
                    startDate = it.startDate?.toLocalDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: LocalDate.MIN,
                    endDate = it.endDate?.toLocalDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: LocalDate.MIN,
                    createdAt = it.createdAt?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: LocalDateTime.MIN,
                    duration = it.duration ?: "",
                    reason = it.reason ?: "",
                    declineReason = it.declinedReason ?: "",
                    attachments = (it.attachment ?: emptyList()).map { file ->
                        UploadFile(
                            filename = file.filename ?: "",
                            path = file.path ?: "",
                            originalFilename = file.originalFilename ?: "",
                        )
                    }
                )
            }?.forEach { list.add(it) }
        }

        // A non-200 status yields an empty list, the same as a successful empty page.
        return list
    }

    suspend fun getDoctors(query1: String?, query2: String?): List<Doctor> {
        val response = (apiService.service as DoctorApi).getReferralDoctors(query1, query2)
        val code = response.code()
        val list: MutableList<Doctor> = mutableListOf()

        if (code == 200) {
            // Null entries are skipped. Only the first name entry is read; its first prefix and
            // its first non-null given name are used.
            response.body()?.data?.mapNotNull {
                val name = it?.name?.firstOrNull()
                if (it == null) return@mapNotNull null
                // hospitalAffiliation is always empty because nothing in the response is mapped to
                // it. yearsExperience is truncated by toInt, so 4.9 becomes 4.
                Doctor(
                    id = it?.id ?: "",
                    profilePicturePath = it?.picture ?: "",
                    prefix = name?.prefix?.firstOrNull() ?: "",
                    firstName = name?.given?.firstOrNull { it != null } ?: "",
                    specialties = it?.specialisations ?: emptyList(),
                    hospitalAffiliation = emptyList(),
                    lastName = name?.family ?: "",
                    experienceInYears = it?.yearsExperience?.toInt() ?: 0,
                    email = it?.provider?.email ?: ""
                )
            }?.forEach { list.add(it) }
        }

        return list
    }

    suspend fun getReferrals(page: Int, limit: Int): List<Referral> {
        // The fixed string "createdAt" is passed with the two nulls and the paging values.
        val response = (apiService.service as DoctorApi).getReferralList(null, null, "createdAt", page, limit)
        val code = response.code()
        val list: MutableList<Referral> = mutableListOf()
        if (code == 200) {
            response.body()?.data?.data?.map {
                // Only the first patientInfo entry is used for the patient fields; an empty or
                // missing list leaves them as empty strings.
                val patient = it.patientInfo?.firstOrNull()
                // Timestamps are parsed with the ISO-style pattern and converted by toEpoch; an
                // absent or unparsed value becomes 0.
                Referral(
                    id = it.id ?: "",
                    type = it.type ?: "",
                    referredDoctorId = it.referredDoctor ?: "",
                    referredDoctorName = it.referredDoctorName ?: "",
                    referredToSpecialty = it.referredToSpecialty ?: "",
                    patientId = patient?.id ?: "",
                    patientName = patient?.fullname ?: "",
                    patientImage = patient?.avatarLink ?: "",
                    status = it.status ?: "",
                    pertinentInformation = it.pertinentInformation ?: "",
                    reasonForReferral = it.reasonForReferral ?: "",
                    chiefComplaint = it.chiefComplaint ?: "",
                    updatedAt = it.updatedAt?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.toEpoch() ?: 0,
                    createdAt = it.createdAt?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.toEpoch() ?: 0
                )
            }?.forEach { list.add(it) }
        }

        return list
    }

    /**
     * A null start or end is passed to the API as null, leaving that bound unset.
     */
    suspend fun getLeaveStatistics(start: LocalDateTime?, end: LocalDateTime?): DoctorStatistics {
        val startDate = start?.formatDateTime("yyyy-MM-dd")
        val endDate = end?.formatDateTime("yyyy-MM-dd")
        // Two independent calls are made in sequence: dashboard stats, then leave stats. Neither
        // status code is checked, so a failed call contributes zeros instead of throwing.
        val sresponse = (apiService.service as DoctorApi).getDashboardStats(startDate, endDate)
        val last = sresponse.body()?.data

        val lresponse = (apiService.service as DoctorApi).getLeaveStatistics()
        val llast = lresponse.body()?.data

        // The first seven values come from the dashboard response and the last two from the leave
        // response; the positional order must match the DoctorStatistics constructor.
        return DoctorStatistics(
            last?.totalEarnings ?: 0.0,
            last?.totalEarningMonth ?: 0.0,
            last?.totalConsultations ?: 0,
            last?.totalScheduledConsultations ?: 0,
            last?.totalCompletedConsultations ?: 0,
            last?.totalPendingNutritionPlans ?: 0,
            last?.totalCompletedNutritionPlans ?: 0,
            llast?.totalLeaveCount ?: 0,
            llast?.leaveCountThisMonth ?: 0,
        )
    }

    suspend fun uploadFiles(files: List<File>): List<UploadFile> {
        // The body is a multipart form: a "container" text field set to "doctors-onboarding",
        // followed by one "multi-files" part per file, named after the file.
        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        multipartBodyBuilder.addFormDataPart("container", "doctors-onboarding")
        files.forEach {
            multipartBodyBuilder.addFormDataPart("multi-files", it.name, toRequestBody(it))
        }
        val response = (apiService.service as DoctorApi).uploadMultipleFiles(
            requestBody = multipartBodyBuilder.build()
        )
        val code = response.code()
        // On 200, each returned entry becomes an UploadFile, with empty strings for missing
        // fields. Any other status, or a null body, gives an empty list, and no error is raised.
        if (code == 200) {
            return response.body()?.data?.map {
                UploadFile(
                    filename = it?.filename ?: "",
                    path = it?.path ?: "",
                    originalFilename = it?.originalFilename ?: ""
                )
            } ?: emptyList()
        }
        return emptyList()
    }

    suspend fun setActive(isActive: Boolean): Boolean {
        // The server expects the action words "reactivate" or "deactivate" rather than a boolean.
        val action = when (isActive) {
            true -> "reactivate"
            false -> "deactivate"
        }
        val response = (apiService.service as DoctorApi).updateTaggedDoctorStatus(status = action)
        val code = response.code()

        // Statuses 400 through 500 inclusive throw with the decoded error message. Other statuses
        // return true only for exactly 200, so a 201 or 3xx returns false.
        if (code in 400..500) {
            throw Exception(getErrorMessage(
                retrofit = apiService.retrofit,
                response = response
            ))
        }

        return response.code() == 200
    }

    suspend fun zendeTra(
        appointmentId: String,
        referralType: String,
        reasonForReferral: String,
        chiefComplaint: String,
        pertinentInformation: String,
        referredDoctorEmail: String,
        referredDoctorName: String,
        specialization: String
    ): Pair<Boolean, String> {
        // Builds the nested request: the referral details plus a ZendeTraReferrerRequest for the
        // receiving doctor's email, name and specialization.
        val payload = ZendeTraRequest(
            appointmentId,
            referralType,
            reasonForReferral,
            chiefComplaint,
            pertinentInformation,
            ZendeTraReferrerRequest(
                referredDoctorEmail,
                referredDoctorName,
                specialization
            )
        )

        // The request is turned into a plain map and sent as the claims of an unsigned token
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // Serialising with Moshi and reading the JSON back as Map<String, Any> gives withPayload a
        // plain claims map whose keys follow the request's JSON field names.
        val json = moshi.adapter(ZendeTraRequest::class.java).toJson(payload)
        val adapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
        // If fromJson returns null, an empty map is used, so the token is still built and sent,
        // just with no claims.
        val map = adapter.fromJson(json) ?: emptyMap()

        val data = ZendeTraEncodeRequest(
            encode = JWT.create()
                .withPayload(map)
                .sign(Algorithm.none())
        )

        val response = (apiService.service as DoctorApi).zendeTra(
            body = data
        )

        val code = response.code()
        // The result is a (success, message) pair rather than an exception: 200 gives (true, ""),
        // 4xx gives (false, server message) and any other status gives (false, "").
        if (code == 200) {
            return Pair(true, "")
        } else if (code in 400..499) {
            return Pair(false, getErrorMessage(
                retrofit = apiService.retrofit,
                response = response
            ))
        }

        return Pair(false, "")
    }

    suspend fun doRegisterInfo(
        user: User,
        isNew: Boolean
    ): User? {
        val data = user.toUserInfoRequest()
        // isNew selects the endpoint: true sends the data to saveDraft, and false sends it to
        // createDoctor.
        val response = when (isNew) {
            true -> (apiService.service as DoctorApi).saveDraft(data)
            false -> (apiService.service as DoctorApi).createDoctor(body = data)
        }

        val code = response.code()

        if (code == 200) {
            // Approval takes precedence over deactivation. The status stays empty when neither
            // flag is set and is passed to the mapper with the original user.
            var status = ""
            if (user.isDoctorsOnboardingApproved) {
                status = "Approved"
            } else if (user.isDoctorDeactivated) {
                status = "Deactivated"
            }
            return response.body()?.data?.toUserDoctorResponse(user, status)
        } else if (code in 400..499) {
            // For 4xx, the error body is decoded as a DetailedBaseResponse and its message is
            // thrown, with an empty message if decoding yields null. Any other non-200 status
            // returns null.
            val typeOfT = object : TypeToken<DetailedBaseResponse<Any, String, Any>>() {}.type
            val errorResponse = convertBody<DetailedBaseResponse<Any, String, Any>>(
                apiService.retrofit,
                typeOfT,
                response.errorBody()
            )

            throw Exception(
                errorResponse?.message ?: ""
            )
        }

        return null
    }

    suspend fun doRequestLeave(
        type: String,
        start: LocalDate,
        end: LocalDate,
        reason: String,
        files: List<UploadFile>
    ): Boolean {
        // Both dates are sent as midnight of the given day in the fixed pattern, for example 2
        // March becomes "…-03-02T00:00:00.000Z". The duration is always "wholeday".
        val startDate = start.atStartOfDay().formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val endDate = end.atStartOfDay().formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val response = (apiService.service as DoctorApi).requestLeave(
            body = RequestLeaveRequest(
                duration = "wholeday",
                startDate = startDate,
                endDate = endDate,
                leaveType = type,
                reason = reason,
                attachment = files.map {
                    // The attachments are UploadFile values copied field by field, usually ones
                    // returned earlier by uploadFiles.
                    RequestLeaveFilesRequest(
                        filename = it.filename,
                        path = it.path,
                        originalFilename = it.originalFilename
                    )
                }
            )
        )

        // Any 2xx counts as success here, unlike the exact-200 checks elsewhere in the class.
        if (response.isSuccessful) {
            return true
        }

        val code = response.code()
        // 4xx throws the decoded error message; 5xx and other statuses return false.
        if (code in 400..499) {
            val typeOfT = object : TypeToken<DetailedBaseResponse<Any, String, Any>>() {}.type
            throw Exception(convertBody<DetailedBaseResponse<Any, String, Any>>(
                apiService.retrofit,
                typeOfT,
                response.errorBody()
            )?.message ?: "")
        }

        return false
    }

    suspend fun updateUser(user: User): User? {
        val response = (apiService.service as DoctorApi).updateDoctor(
            userId = user.id,
            body = user.toUserInfoRequest()
        )

        val code = response.code()
        if (code == 200) {
            // Uses the same status precedence as doRegisterInfo: approved first, then deactivated,
            // otherwise empty.
            val status = when {
                user.isDoctorsOnboardingApproved -> "Approved"
                user.isDoctorDeactivated -> "Deactivated"
                else -> ""
            }
            return response.body()?.data?.toUserDoctorResponse(user, status)
        } else if (code == 400) {
            throw Exception(
                getErrorMessage(
                    retrofit = apiService.retrofit,
                    response = response
                )
            )
        }

        return null
    }

    suspend fun uploadImage(file: File): String {
        // Sends the file as a single multipart part named "image", using the file's own name.
        val image = MultipartBody.Part.createFormData(
            "image",
            file.name,
            toRequestBody(file)
        )
        val response = (apiService.service as DoctorApi).uploadFile(image)
        val code = response.code()
        if (code == 200) {
            // Returns only the stored path; an empty string means either a failed upload or a body
            // without a path.
            return response.body()?.data?.path ?: ""
        }
        return ""
    }

    suspend fun saveSlots(slots: List<Slot>): List<Any?> {
        val data = SlotRequest(
            slots.map { time ->
                val date = LocalDate.now().with(time.dayOfWeek)
                // Minutes since midnight are split into hour and minute. For example, 570 gives
                // 9:30 and 1020 gives 17:00.
                val startHour = time.startTimeInMinutes / 60
                val startMinute = time.startTimeInMinutes % 60
                val endHour = time.endTimeInMinutes / 60
                val endMinute = time.endTimeInMinutes % 60
                val startTime = date.atTime(startHour, startMinute, 0)
                val endTime = date.atTime(endHour, endMinute, 0)
                // The local wall-clock times are moved to UTC. For example, 09:30 in a UTC+8
                // system zone becomes 01:30 UTC, and it can fall on the previous day.
                val startZone = startTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
                val endZone = endTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
                // The band depends on the local start hour: 0–11 is morning, 12–17 is afternoon
                // and 18 or later is evening. The 9:30 example gives "morning".
                val timeType = when {
                    startHour < 12 -> "morning"
                    startHour < 18 -> "afternoon"
                    else -> "evening"
                }
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                val fullFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                // The arguments are positional, so their order must match SlotItemRequest. The day
                // name is title-cased, for example MONDAY becomes "Monday". Local HH:mm times, UTC
                // HH:mm times and full UTC timestamps follow, then the constant 30.
                SlotItemRequest(
                    date.dayOfWeek.name.lowercase().replaceFirstChar { it.titlecase() },
                    startTime.format(formatter),
                    endTime.format(formatter),
                    startZone.format(formatter),
                    startZone.format(formatter),
                    timeType,
                    startZone.format(formatter),
                    endZone.format(formatter),
                    startZone.format(fullFormatter),
                    endZone.format(fullFormatter),
                    30
                )
            }
        )

        val response = (apiService.service as DoctorApi).createSlots(body = data)
        val code = response.code()
        if (code == 200) {
            // On 200, the returned data goes through toSlotList, and a null body gives an empty
            // list. A 400 throws the decoded message, and other statuses return an empty list.
            return response.body()?.data?.toSlotList() ?: emptyList()
        } else if (code == 400) {
            val typeOfT = object : TypeToken<DetailedBaseResponse<Any, String, Any>>() {}.type
            throw Exception(
                convertBody<DetailedBaseResponse<Any, String, Any>>(
                    apiService.retrofit,
                    typeOfT,
                    response.errorBody()
                )?.message ?: ""
            )
        }

        return emptyList()
    }
}
