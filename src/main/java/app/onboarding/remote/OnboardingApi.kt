/*
 * Declares Retrofit suspend endpoints for onboarding reference data, such as chat settings,
 * banners and lookup lists. Each endpoint returns a Response that wraps a BaseResponse, so callers
 * can check the HTTP status and body before they use the payload.
 */
package app.onboarding.remote

import ph.com.bellano.doctor.data.repository.cms.remote.response.BannerResponse
import ph.com.bellano.doctor.data.repository.cms.remote.response.ChatConfigResponse
import ph.com.bellano.doctor.data.repository.cms.remote.response.HospitalBaseResponse
import ph.com.bellano.doctor.data.repository.cms.remote.response.MedicalAssociationResponse
import ph.com.bellano.doctor.data.repository.cms.remote.response.SpecializationResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface OnboardingApi {
    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL's path.
     */
    @GET("doctors_onboarding/chat/configuration")
    suspend fun getChatConfiguration(): Response<BaseResponse<ChatConfigResponse>>

    @GET("doctors_onboarding/doctors/specializations")
    suspend fun getSpecializations(): Response<BaseResponse<List<SpecializationResponse>>>

    /**
     * Each argument is sent as a query parameter under its key, e.g. section "a" and appType "b"
     * give ?section=a&app_type=b.
     */
    @GET("doctors_onboarding/cms/banners")
    suspend fun getBanners(
            @Query("section") section: String,
            @Query("app_type") appType: String
    ): Response<BaseResponse<List<BannerResponse>>>

    @GET("doctors_onboarding/hospitals")
    suspend fun getHospitals(): Response<BaseResponse<HospitalBaseResponse>>

    @GET("doctors_onboarding/medical-associations")
    suspend fun getMedicalAssociations(): Response<BaseResponse<List<MedicalAssociationResponse>>>
}
