/*
 * Fetches the onboarding pick lists and the chat fees, and turns each response into app models. A
 * missing string becomes an empty one and a missing fee becomes 0.0. Every method casts the
 * client's service to OnboardingApi, makes one call, and reads the body only after checking the
 * status code.
 */
package app.onboarding.remote

import app.coroutine.ApiClient
import app.model.Banner
import app.model.ChatConfig
import app.model.Hospital
import app.model.MedicalAssociation
import app.model.Specialization

/**
 * The CMS lists over OnboardingApi. A status other than 200 gives an empty list (or no chat
 * configuration); only transport failures throw.
 */
class OnboardingRemoteDataSource(
    private val apiService: ApiClient
) {

    suspend fun getBanners(section: String): List<Banner> {
        // Only the section varies between calls; the second argument is always "doctor".
        val response = (apiService.service as OnboardingApi).getBanners(section, "doctor")
        if (response.code() != 200) return emptyList()
        return response.body()?.data?.map {
            // A banner without an action gets an empty actionType and an empty actionLink.
            Banner(
                imageUrl = it.imageUrl ?: "",
                section = it.section ?: "",
                actionType = it.action?.type ?: "",
                actionLink = it.action?.link ?: ""
            )
        } ?: emptyList()
    }

    suspend fun getChatConfiguration(): ChatConfig? {
        val response = (apiService.service as OnboardingApi).getChatConfiguration()
        if (response.code() != 200) return null
        // A 200 response whose body has no resource also gives null.
        val resource = response.body()?.data?.resource ?: return null
        // Example: a resource with bookingFee 150.0 and nothing else gives a config with a 150.0
        // booking fee and 0.0 for the other four values.
        return ChatConfig().apply {
            bookingFee = resource.bookingFee ?: 0.0
            transactionFee = resource.transactionFee ?: 0.0
            minimumFee = resource.minimumFee ?: 0.0
            maximumFee = resource.maximumFee ?: 0.0
            chatHistory = resource.chatHistory ?: 0.0
        }
    }

    suspend fun getHospitals(): List<Hospital> {
        val response = (apiService.service as OnboardingApi).getHospitals()
        if (response.code() != 200) return emptyList()
        // Hospitals sit one level deeper than the other lists, under data.data, and the third
        // Hospital value is always empty.
        return response.body()?.data?.data?.map {
            Hospital(it.id ?: "", it.name ?: "", "")
        } ?: emptyList()
    }

    suspend fun getMedicalAssociations(): List<MedicalAssociation> {
        val response = (apiService.service as OnboardingApi).getMedicalAssociations()
        if (response.code() != 200) return emptyList()
        return response.body()?.data?.map {
            MedicalAssociation(it.id ?: "", it.name ?: "")
        } ?: emptyList()
    }

    suspend fun getSpecializations(): List<Specialization> {
        val response = (apiService.service as OnboardingApi).getSpecializations()
        if (response.code() != 200) return emptyList()
        return response.body()?.data?.map {
            Specialization(it.id ?: "", it.code ?: "", it.label ?: "", it.imagePath ?: "")
        } ?: emptyList()
    }
}
