package app.data.remote

import ph.com.bellano.doctor.data.repository.appointment.remote.request.DoctorArriveRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.DoctorCallerIdRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.DoctorLeaveRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.MedicalNoteEncodeRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.request.UpdateStatusRequest
import ph.com.bellano.doctor.data.repository.appointment.remote.response.IcdBaseResponse
import ph.com.bellano.doctor.data.repository.appointment.remote.response.MedicalNoteResponse
import ph.com.bellano.doctor.data.repository.auth.remote.request.AppointmentDeleteCancelBaseRequest
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentListResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentOnCallResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentSingleResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.PatientCompletedAppointmentBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.UpdateCallStatusResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Appointment API definitions
 */
interface AppointmentApi {

    /**
     * Get appointments between a start and end date
     */
    @GET("doctors_onboarding/appointments")
    suspend fun fetchAppointments(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Response<BaseResponse<AppointmentListResponse>>?

    /**
     * Save doctor caller id
     */
    @PUT(value = "doctors_onboarding/appointments/doctor/save-caller-id/{id}")
    suspend fun saveCallerId(
        @Path(value = "id") appointmentId: String,
        @Body body: DoctorCallerIdRequest
    ): Response<BaseResponse<Any>>?

    /**
     * Mark doctor arrived
     */
    @PUT(value = "doctors_onboarding/appointments/doctor/arrived/{id}")
    suspend fun markDoctorArrived(
        @Path(value = "id") appointmentId: String,
        @Body body: DoctorArriveRequest
    ): Response<BaseResponse<UpdateCallStatusResponse>>?

    /**
     * Update doctor status
     */
    @PUT(value = "doctors_onboarding/doctors/update-status")
    suspend fun updateDoctorStatus(
        @Body body: UpdateStatusRequest
    ): Response<DetailedBaseResponse<Int, String, UpdateCallStatusResponse>>?

    /**
     * Fetch on-call appointment
     */
    @GET("doctors_onboarding/appointments/doctor/oncall/patient")
    suspend fun fetchOnCallAppointment(
    ): Response<BaseResponse<AppointmentOnCallResponse>>?

    /**
     * Mark doctor leave
     */
    @PUT(value = "doctors_onboarding/appointments/doctor/leave/{id}")
    suspend fun markDoctorLeave(
        @Path(value = "id") appointmentId: String,
        @Body body: DoctorLeaveRequest
    ): Response<BaseResponse<UpdateCallStatusResponse>>?

    /**
     * Save doctor medical note
     */
    @PUT("doctors_onboarding/appointments/clinical-notes/{id}")
    suspend fun saveMedicalNote(
        @Path("id") appointmentId: String,
        @Body body: MedicalNoteEncodeRequest
    ): Response<BaseResponse<MedicalNoteResponse>>?

    /**
     * Fetch appointment detail
     */
    @GET("doctors_onboarding/appointments/{id}")
    suspend fun fetchAppointment(@Path("id") appointmentId: String): Response<BaseResponse<AppointmentSingleResponse>>?

    /**
     * Cancel doctor appointments
     */
    @PUT(value = "doctors_onboarding/doctors/{id}/cancel-appointments")
    suspend fun cancelAppointments(
        @Path(value = "id") doctorId: String,
        @Body body: AppointmentDeleteCancelBaseRequest
    ): Response<DetailedBaseResponse<Int, String, Any>>?

    /**
     * Search ICD codes
     */
    @GET(value = "doctors_onboarding/appointments/icd")
    suspend fun searchIcdCodes(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("name") name: String
    ): Response<BaseResponse<IcdBaseResponse>>?

    /**
     * Fetch patient all teleconsult records
     */
    @GET(value = "doctors_onboarding/appointments/patient/teleconsult-records")
    suspend fun fetchTeleconsultRecords(
        @Query("firstName") firstName: String,
        @Query("lastName") lastName: String,
        @Query("gender") gender: String?,
        @Query("birthDate") birthDate: String?
    ): Response<BaseResponse<PatientCompletedAppointmentBaseResponse>>?

    /**
     * A document file of a teleconsult record, by the path the record gives (relative to this
     * API's base).
     */
    @Streaming
    @GET
    suspend fun downloadDocument(@Url path: String): Response<ResponseBody>
}
