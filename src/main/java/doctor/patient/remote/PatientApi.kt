package doctor.patient.remote

import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.PatientAdvanceDetailResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.PatientItemResponse
import ph.com.bellano.doctor.data.repository.patient.remote.request.PatientInfoRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** * Patient API definitions */interface PatientApi {

    /**     * Fetch patient basic details     */    @GET("doctors_onboarding/patients/{id}")    suspend fun fetchPatient(        @Path("id") patientId: String    ): Response<BaseResponse<PatientItemResponse>>?

    /**     * Fetch patient medical records     */    @GET(value = "doctors_onboarding/bellano-md/patient-medical-records")    suspend fun fetchMedicalRecords(        @Query("first_name") firstName: String,        @Query("last_name") lastName: String,        @Query("date_of_birth") birthday: String,        @Query("sex_code") sexCode: String,        @Query("md_code") mdCode: String,    ): Response<BaseResponse<PatientAdvanceDetailResponse>>?

    /**     * Cancel patient qr access     */    @POST(value = "doctors_onboarding/qr_access/cancel/{id}")    suspend fun cancelQrAccess(@Path("id") userId: String): Response<BaseResponse<Boolean>>?

    /**     * Request patient qr access     */    @POST(value = "doctors_onboarding/qr_access/request/{id}")    suspend fun requestQrAccess(@Path("id") userId: String): Response<BaseResponse<Boolean>>?

    /**     * Update patient details     */    @PUT(value = "doctors_onboarding/patients/{id}")    suspend fun updatePatient(        @Path(value = "id") patientId: String,        @Body body: PatientInfoRequest,    ): Response<BaseResponse<PatientItemResponse>>?
}
