/*
 * Declares the Retrofit service for the doctor onboarding backend, covering referrals, leave,
 * attendance time logs, dashboard stats, slots, file uploads and the doctor profile. Retrofit
 * builds the implementation at runtime, and each relative path is resolved against the base URL of
 * the Retrofit instance that creates it. Every call is a suspend function returning a Retrofit
 * Response, so HTTP error codes come back as unsuccessful responses rather than exceptions, while
 * network failures still throw. Most payloads use the BaseResponse envelope; addTimelog uses
 * AttendanceBaseResponse instead.
 */
package app.remote.doctor

import okhttp3.MultipartBody
import okhttp3.RequestBody
import ph.com.bellano.doctor.data.repository.common.remote.response.AttendanceBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.AttendanceItemResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.AttendanceListBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.DoctorItemResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.LeaveListBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.ReferralListBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.UserDoctorResponse
import ph.com.bellano.doctor.data.repository.doctor.remote.request.ZendeTraEncodeRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.RequestLeaveRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.SlotRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.request.UserInfoRequest
import ph.com.bellano.doctor.data.repository.doctor.remote.response.AdvanceSubscriptionResponse
import ph.com.bellano.doctor.data.repository.doctor.remote.response.LeaveStatisticsResponse
import ph.com.bellano.doctor.data.repository.doctor.remote.response.SlotResponse
import ph.com.bellano.doctor.data.repository.doctor.remote.response.StatisticsResponse
import ph.com.bellano.doctor.data.repository.doctor.remote.response.UploadFileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface DoctorApi {
    /**
     * Retrofit drops a query parameter whose value is null, so passing null for either argument
     * sends the request without that filter.
     */
    @GET("doctors_onboarding/referrals/doctors")
    suspend fun getReferralDoctors(@Query("fieldSpecialties") fieldSpecialties: String?, @Query("referralType") referralType: String?): Response<BaseResponse<List<DoctorItemResponse>>>

    @GET("doctors_onboarding/doctors/leave-statistics")
    suspend fun getLeaveStatistics(): Response<BaseResponse<LeaveStatisticsResponse>>

    @POST("doctors_onboarding/doctors/upload/multiple")
    suspend fun uploadMultipleFiles(@Body requestBody: RequestBody): Response<BaseResponse<List<UploadFileResponse>>>

    /**
     * The query key here is snake_case "referral_type", unlike "referralType" in
     * getReferralDoctors, so each key must match its own endpoint. The sort, page and limit values
     * are non-null and are always sent.
     */
    @GET("doctors_onboarding/referrals/list")
    suspend fun getReferralList(
        @Query("date") date: String?,
        @Query("referral_type") referralType: String?,
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<ReferralListBaseResponse>>

    /**
     * With encoded = false, Retrofit percent-encodes the status value, so a "/" inside it becomes
     * %2F instead of adding a path segment.
     */
    @PUT("doctors_onboarding/doctors/tagged-doctor/{status}")
    suspend fun updateTaggedDoctorStatus(@Path("status", encoded = false) status: String): Response<BaseResponse<Any>>

    /**
     * Either date may be null, in which case that bound is left out of the query.
     */
    @GET("doctors_onboarding/dashboards/stats")
    suspend fun getDashboardStats(
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): Response<BaseResponse<StatisticsResponse>>

    @GET("doctors_onboarding/doctors/examplehealth-subscription")
    suspend fun getAdvanceSubscription(): Response<BaseResponse<AdvanceSubscriptionResponse>>

    /**
     * Shares its path with requestLeave; only the HTTP method separates reading leave requests
     * from creating one.
     */
    @GET("doctors_onboarding/doctors/leave-request")
    suspend fun getLeaveRequests(
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<LeaveListBaseResponse>>

    /**
     * The only input is the "type" query value; Retrofit sends an empty body for this POST, and
     * the reply uses the attendance envelope rather than BaseResponse.
     */
    @POST("doctors_onboarding/doctors/add-timelogs")
    suspend fun addTimelog(@Query("type") type: String): Response<AttendanceBaseResponse<AttendanceItemResponse>>

    @POST("doctors_onboarding/doctors/slots")
    suspend fun createSlots(@Body body: SlotRequest): Response<BaseResponse<List<SlotResponse>>>

    @Multipart
    @POST("doctors_onboarding/doctors/upload")
    suspend fun uploadFile(@Part filePart: MultipartBody.Part): Response<BaseResponse<UploadFileResponse>>

    /**
     * Takes the same UserInfoRequest as createDoctor and updateDoctor and returns the same
     * UserDoctorResponse, but posts it to the save-draft endpoint.
     */
    @POST("doctors_onboarding/doctors/save-draft")
    suspend fun saveDraft(@Body body: UserInfoRequest): Response<BaseResponse<UserDoctorResponse>>

    @POST("doctors_onboarding/doctors")
    suspend fun createDoctor(@Body body: UserInfoRequest): Response<BaseResponse<UserDoctorResponse>>

    /**
     * Unlike the other date filters, both dates are non-null here, so they are always sent.
     */
    @GET("doctors_onboarding/doctors/attendance-reports")
    suspend fun getAttendanceReports(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<AttendanceListBaseResponse>>

    /**
     * The data type is Any, so callers only get the envelope and no typed payload.
     */
    @POST("doctors_onboarding/referrals/refer")
    suspend fun zendeTra(@Body body: ZendeTraEncodeRequest): Response<BaseResponse<Any>>

    @POST("doctors_onboarding/doctors/leave-request")
    suspend fun requestLeave(@Body body: RequestLeaveRequest): Response<BaseResponse<Any>>

    /**
     * userId fills the {id} segment and is percent-encoded as in updateTaggedDoctorStatus.
     */
    @PUT("doctors_onboarding/doctors/{id}")
    suspend fun updateDoctor(@Path("id", encoded = false) userId: String, @Body body: UserInfoRequest): Response<BaseResponse<UserDoctorResponse>>

}
