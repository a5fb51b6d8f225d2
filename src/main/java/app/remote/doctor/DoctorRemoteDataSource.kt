package app.remote.doctor

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import converter.toSlotList
import app.model.AdvanceSubscription
import app.model.Attendance
import app.model.DoctorStatistics
import app.model.Leave
import app.model.Referral
import mapper.toAttendanceItem
import app.coroutine.ApiClient
import app.coroutine.NetworkUtils.convertBody
import app.coroutine.NetworkUtils.getErrorMessage
import app.coroutine.NetworkUtils.toRequestBody
import extensions.formatDate
import extensions.formatDateTime
import extensions.toEpochSeconds as toEpoch
import extensions.toLocalDate
import extensions.toLocalDateTime
import util.toUserDoctorResponse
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

class DoctorRemoteDataSource(
    private val apiService: ApiClient<DoctorApi>
) {

    suspend fun clockInOut(inOut: Boolean): Attendance? {
        val isIn = when (inOut) {
            true -> "in"
            false -> "out"
        }
        val response = apiService.service.addTimelog(isIn)
        val code = response.code()
        if (code == 200) {
            return response.body()?.attendanceReport?.toAttendanceItem()
        } else if (code == 400) {
            throw Exception(getErrorMessage(apiService.retrofit, response))
        }
        return null
    }

    suspend fun getAdvanceSubscription(): AdvanceSubscription {
        val response = apiService.service.getMwellmdSubscription()
        val data = response.body()?.data
        return AdvanceSubscription(
            days = data?.subscriptionDays ?: 0,
            active = data?.hasActiveSubscription ?: false,
            consumed = data?.subscriptionConsumed ?: false
        )
    }

    suspend fun getAttendanceList(startDate: LocalDate, endDate: LocalDate): List<Attendance> {
        val start = startDate.formatDate("yyyy-MM-dd")
        val end = endDate.formatDate("yyyy-MM-dd")
        val response = apiService.service.getAttendanceReports(start, end, 1, 100)
        val code = response.code()
        val list: MutableList<Attendance> = mutableListOf()

        if (code == 200) {
            response.body()?.data?.data?.mapNotNull { it.toAttendanceItem() }?.forEach { list.add(it) }
        }

        return list
    }

    suspend fun getLeaveList(page: Int, limit: Int): List<Leave> {
        val response = apiService.service.getLeaveRequests(null, null, page, limit)
        val code = response.code()
        val list: MutableList<Leave> = mutableListOf()

        if (code == 200) {
            response.body()?.data?.data?.map {
                Leave(
                    id = it.id ?: "",
                    type = it.leaveType ?: "",
                    status = (it.status ?: "").lowercase(),
                    start = it.startDate.toLocalDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: LocalDate.MIN,
                    end = it.endDate.toLocalDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: LocalDate.MIN,
                    createdAt = it.createdAt.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: LocalDateTime.MIN,
                    duration = it.duration ?: "",
                    reason = it.reason ?: "",
                    declinedReason = it.declinedReason ?: "",
                    files = (it.attachment ?: emptyList()).map { file ->
                        UploadFile(
                            filename = file.filename ?: "",
                            path = file.path ?: "",
                            originalFilename = file.originalFilename ?: "",
                        )
                    }
                )
            }?.forEach { list.add(it) }
        }

        return list
    }

    suspend fun getDoctors(query1: String?, query2: String?): List<Doctor> {
        val response = apiService.service.getReferralDoctors(query1, query2)
        val code = response.code()
        val list: MutableList<Doctor> = mutableListOf()

        if (code == 200) {
            response.body()?.data?.mapNotNull {
                val name = it?.name?.firstOrNull()
                if (it == null) return@mapNotNull null
                Doctor(
                    id = it?.id ?: "",
                    image = it?.picture ?: "",
                    prefix = name?.prefix?.firstOrNull() ?: "",
                    firstname = name?.given?.firstOrNull { it != null } ?: "",
                    species = it?.specialisations ?: emptyList(),
                    tags = emptyList(),
                    lastname = name?.family ?: "",
                    yearExperience = it?.yearsExperience?.toInt() ?: 0,
                    email = it?.provider?.email ?: ""
                )
            }?.forEach { list.add(it) }
        }

        return list
    }

    suspend fun getReferrals(page: Int, limit: Int): List<Referral> {
        val response = apiService.service.getReferralList(null, null, "createdAt", page, limit)
        val code = response.code()
        val list: MutableList<Referral> = mutableListOf()
        if (code == 200) {
            response.body()?.data?.data?.map {
                val patient = it.patientInfo?.firstOrNull()
                Referral(
                    id = it.id ?: "",
                    referringDoctor = it.type ?: "",
                    referrerDoctorEmail = it.referredDoctor ?: "",
                    referredDoctor = it.referredDoctorName ?: "",
                    specialisation = it.referredToSpecialty ?: "",
                    patientId = patient?.id ?: "",
                    patientName = patient?.fullname ?: "",
                    patientImage = patient?.avatarLink ?: "",
                    status = it.status ?: "",
                    pertinentInformation = it.pertinentInformation ?: "",
                    reasonForReferral = it.reasonForReferral ?: "",
                    chiefComplaint = it.chiefComplaint ?: "",
                    updated = it.updatedAt?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.toEpoch() ?: 0,
                    created = it.createdAt?.toLocalDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.toEpoch() ?: 0
                )
            }?.forEach { list.add(it) }
        }

        return list
    }

    suspend fun getLeaveStatistics(start: LocalDateTime?, end: LocalDateTime?): DoctorStatistics {
        val startDate = start?.formatDateTime("yyyy-MM-dd")
        val endDate = end?.formatDateTime("yyyy-MM-dd")
        val sresponse = apiService.service.getDashboardStats(startDate, endDate)
        val last = sresponse.body()?.data

        val lresponse = apiService.service.getLeaveStatistics()
        val llast = lresponse.body()?.data

        return DoctorStatistics(
            totalEarnings = last?.totalEarnings ?: 0.0,
            thisMonthEarnings = last?.totalEarningMonth ?: 0.0,
            totalScheduled = last?.totalConsultations ?: 0,
            totalAppointment = last?.totalScheduledConsultations ?: 0,
            totalPending = last?.totalCompletedConsultations ?: 0,
            totalResultPending = last?.totalPendingNutritionPlans ?: 0,
            totalResultCompleted = last?.totalCompletedNutritionPlans ?: 0,
            leaveTotal = llast?.totalLeaveCount ?: 0,
            leaveMonthly = llast?.leaveCountThisMonth ?: 0,
        )
    }

    suspend fun uploadFiles(files: List<File>): List<UploadFile> {
        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        multipartBodyBuilder.addFormDataPart("container", "doctors-onboarding")
        files.forEach {
            multipartBodyBuilder.addFormDataPart("multi-files", it.name, toRequestBody(it))
        }
        val response = apiService.service.uploadMultipleFiles(
            file = multipartBodyBuilder.build()
        )
        val code = response.code()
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
        val action = when (isActive) {
            true -> "reactivate"
            false -> "deactivate"
        }
        val response = apiService.service.updateTaggedDoctorStatus(action = action)
        val code = response.code()

        if (code in 400..500) {
            throw Exception(getErrorMessage(
                retrofit = apiService.retrofit,
                response = response
            ))
        }

        return response.code() == 200
    }

    suspend fun zendeTra(
        startDate: String,
        endDate: String,
        referredDoctorEmail: String,
        referredDoctorName: String,
        type: String,
        patientId: String,
        pertinentInformation: String,
        reasonForReferral: String
    ): Pair<Boolean, String> {
        val payload = ZendeTraRequest(
            startDate,
            endDate,
            referredDoctorEmail,
            referredDoctorName,
            type,
            ZendeTraReferrerRequest(
                patientId,
                pertinentInformation,
                reasonForReferral
            )
        )

        // The request is turned into a plain map and sent as the claims of an unsigned token
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val json = moshi.adapter(ZendeTraRequest::class.java).toJson(payload)
        val adapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
        val map = adapter.fromJson(json) ?: emptyMap()

        val data = ZendeTraEncodeRequest(
            data = JWT.create()
                .withPayload(map)
                .sign(Algorithm.none())
        )

        val response = apiService.service.zendeTra(
            data = data
        )

        val code = response.code()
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
        val response = when (isNew) {
            true -> apiService.service.registerDoctor(data)
            false -> apiService.service.createDoctor(data = data)
        }

        val code = response.code()

        if (code == 200) {
            var status = ""
            if (user.isApproved) {
                status = "Approved"
            } else if (user.isDeactivated) {
                status = "Deactivated"
            }
            return response.body()?.data?.toUserDoctorResponse(user.email, user.doctorId, user.firstname, user.lastname, user.isVerified, user.title, user.isOnboarded, user.isProfileComplete, status)
        } else if (code in 400..499) {
            val typeOfT = object : TypeToken<DetailedBaseResponse<String>>() {}.type
            val errorResponse = convertBody<DetailedBaseResponse<String>>(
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
        val startDate = start.atStartOfDay().formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val endDate = end.atStartOfDay().formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val response = apiService.service.requestLeave(
            data = RequestLeaveRequest(
                duration = "wholeday",
                startDate = startDate,
                endDate = endDate,
                leaveType = type,
                reason = reason,
                files = files.map {
                    RequestLeaveFilesRequest(
                        filename = it.filename,
                        path = it.path,
                        originalFilename = it.originalFilename
                    )
                }
            )
        )

        if (response.isSuccessful) {
            return true
        }

        val code = response.code()
        if (code in 400..499) {
            val typeOfT = object : TypeToken<DetailedBaseResponse<String>>() {}.type
            throw Exception(convertBody<DetailedBaseResponse<String>>(
                apiService.retrofit,
                typeOfT,
                response.errorBody()
            )?.message ?: "")
        }

        return false
    }

    suspend fun updateUser(user: User): User? {
        val response = apiService.service.updateDoctor(
            userId = user.id,
            data = user.toUserInfoRequest()
        )

        val code = response.code()
        if (code == 200) {
            val status = when {
                user.isApproved -> "Approved"
                user.isDeactivated -> "Deactivated"
                else -> ""
            }
            return response.body()?.data?.toUserDoctorResponse(user.email, user.doctorId, user.firstname, user.lastname, user.isVerified, user.title, user.isOnboarded, user.isProfileComplete, status)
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
        val image = MultipartBody.Part.createFormData(
            "image",
            file.name,
            toRequestBody(file)
        )
        val response = apiService.service.uploadFile(image)
        val code = response.code()
        if (code == 200) {
            return response.body()?.data?.path ?: ""
        }
        return ""
    }

    suspend fun saveSlots(slots: List<Slot>): List<Any?> {
        val data = SlotRequest(
            slotTimings = slots.map { time ->
                val date = LocalDate.now().with(time.day)
                val startHour = time.start / 60
                val startMinute = time.start % 60
                val endHour = time.end / 60
                val endMinute = time.end % 60
                val startTime = date.atTime(startHour, startMinute, 0)
                val endTime = date.atTime(endHour, endMinute, 0)
                val startZone = startTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
                val endZone = endTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC"))
                val timeType = when {
                    startHour < 12 -> "morning"
                    startHour < 18 -> "afternoon"
                    else -> "evening"
                }
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                val fullFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                SlotItemRequest(
                    day = date.dayOfWeek.name.lowercase().replaceFirstChar { it.titlecase() },
                    slotLocalStart = startTime.format(formatter),
                    slotLocalEnd = endTime.format(formatter),
                    slotGlobalStart = startZone.format(formatter),
                    slotGlobalEnd = startZone.format(formatter),
                    slotTimeType = timeType,
                    start = startZone.format(formatter),
                    end = endZone.format(formatter),
                    dayStartTime = startZone.format(fullFormatter),
                    dayEndTime = endZone.format(fullFormatter),
                    interval = 30
                )
            }
        )

        val response = apiService.service.createSlots(data = data)
        val code = response.code()
        if (code == 200) {
            return response.body()?.data?.toSlotList() ?: emptyList()
        } else if (code == 400) {
            val typeOfT = object : TypeToken<DetailedBaseResponse<String>>() {}.type
            throw Exception(
                convertBody<DetailedBaseResponse<String>>(
                    apiService.retrofit,
                    typeOfT,
                    response.errorBody()
                )?.message ?: ""
            )
        }

        return emptyList()
    }
}
