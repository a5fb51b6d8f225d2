package auth.api

import app.coroutine.ApiClient
import app.coroutine.NetworkUtils
import app.model.AppConfiguration
import app.model.AppointmentCancel
import com.google.gson.reflect.TypeToken
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailVerifyRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.ForgotPasswordRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.LogoutRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.PhoneVerifyRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.TokenRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.AppointmentDeleteCancelBaseResponse
import ph.com.bellano.doctor.data.repository.auth.remote.response.SignInVerificationResponse
import ph.com.bellano.doctor.data.repository.auth.remote.response.TokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse
import retrofit2.Response
import app.view.ViewUtils
import ph.com.bellano.doctor.data.repository.common.remote.response.toUser

// Remote data source for authentication and account requests.
class AuthRemoteDataSource(
    val apiService: ApiClient
) {

    /**
     * Fetches an authentication token using the provided network call.
     */
    suspend fun getToken(
        call: suspend () -> Response<BaseResponse<TokenResponse>>
    ): Pair<String?, String?> {
        // A 200 without a body or data also yields null to null, so it cannot be told apart from
        // an unexpected status. 400 through 500 inclusive throw; 501 and above return nulls.
        val response = call()
        return when {
            // On success, extract the tokens from the response body.
            response.code() == 200 -> response.body()?.data.let { data ->
                data?.token to data?.refreshToken
            }
            // Client and server errors carry a message in the error body.
            response.code() in 400..500 -> throw Exception(getErrorMessage(response))
            // Otherwise, return null tokens.
            else -> null to null
        }
    }

    /**
     * Verifies sign-in credentials using the provided network call.
     */
    suspend fun verifySignIn(
        call: suspend () -> Response<BaseResponse<SignInVerificationResponse>>
    ): Pair<String, Long>? {
        val response = call()
        // A 200 never returns null: a missing user becomes an empty string and a missing timer
        // becomes 0L.
        return when (response.code()) {
            // On success, extract the user data and timer from the response body.
            200 -> response.body()?.data.let { data ->
                (data?.user ?: "") to (data?.timer ?: 0L)
            }
            // Only exactly 400 and 500 throw here; 401, 404 or 503 fall through and return null.
            400, 500 -> throw Exception(getErrorMessage(response))
            // Otherwise, return null.
            else -> null
        }
    }

    /**
     * Deletes a user's account.
     *
     * @return A Triple containing: (Success, Message, List of AppointmentCancel).
     */
    suspend fun doDeleteUser(): Triple<Boolean, String, List<AppointmentCancel>> {
        val response = (apiService.service as AuthApi).deleteAccount()
        if (response.code() == 200) {
            return Triple(true, (response.body()?.message as String?) ?: "", emptyList())
        }
        // A failed deletion lists the upcoming appointments that block it.
        val typeOfT = object : TypeToken<DetailedBaseResponse<Int, String, AppointmentDeleteCancelBaseResponse>>() {}.type
        // The error body is parsed with the appointment-aware type. A null parse result gives an
        // empty message and an empty appointment list.
        val body = NetworkUtils.convertBody<Any>(
            apiService.retrofit,
            typeOfT,
            response.errorBody()
        ) as DetailedBaseResponse<Int, String, AppointmentDeleteCancelBaseResponse>?
        val appointments = body?.data?.withUpcomingAppointments?.map { appointment ->
            AppointmentCancel(
                appointment.patient,
                ViewUtils.parseDate(appointment.start, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                appointment.status
            )
        }
        // Every non-200 status reports failure, even when no blocking appointments are listed.
        return Triple(false, (body?.message as String?) ?: "", appointments ?: emptyList())
    }

    /**
     * Sends a password reset request for the given email.
     */
    suspend fun forgotPassword(
        email: String
    ): Boolean {
        // As in verifySignIn, only 400 and 500 throw; other statuses such as 404 return false.
        val response = (apiService.unauthService as AuthApi).requestPasswordReset(ForgotPasswordRequest(email))
        return when (response.code()) {
            // On success, return true.
            200 -> true
            400, 500 -> throw Exception(getErrorMessage(response))
            // Any other response results in false.
            else -> false
        }
    }

    /**
     * Fetches the application's configuration.
     */
    suspend fun getConfiguration(): AppConfiguration? {
        // The platform and app identifiers are fixed, so this always asks for the Android doctors
        // app configuration.
        val response = (apiService.service as AuthApi).getConfiguration("android", "doctors_app")
        // Otherwise, return null.
        if (response.code() != 200) return null
        // On success, map the data to the AppConfiguration model, using defaults for missing values.
        val data = response.body()?.data
        // A 200 with no data still builds a configuration: flags default to false, build numbers
        // to 0 and strings to empty. Null is returned only for non-200 statuses.
        return AppConfiguration(
            isMaintenance = data?.isMaintenance == true,
            systemUpdateMessage = data?.message ?: "",
            minorBuildNumber = data?.minorBuildNumber ?: 0,
            majorBuildNumber = data?.majorBuildNumber ?: 0,
            versionName = data?.versionName ?: "",
            isDeleteAccountEnable = data?.isShowDeleteAccountButton == true,
            isDeleteAccountV2Enable = data?.isDeleteAccountV2Enable == true,
            isActivateDeactivateAccountEnable = data?.isActivateDeactivateAccountEnable == true,
        )
    }

    /**
     * Requests a new token response for the given tokens.
     */
    suspend fun refreshToken(
        token: String,
        refreshToken: String
    ): TokenResponse = (apiService.unauthService as AuthApi).getWebToken(
        TokenRequest(refreshToken, token, "android-practitioner")
    ).data

    /**
     * Gets the login URL.
     */
    suspend fun getLoginUrl(
        token: String
    ): String {
        val response = (apiService.unauthService as AuthApi).getLoginUrl(token, "android-practitioner")
        // An empty string stands for both failure and a missing URL, so callers can only test for
        // emptiness.
        return when (response.code()) {
            // On success, extract the URL string.
            200 -> response.body()?.data?.url.orEmpty()
            // Otherwise, return an empty string.
            else -> ""
        }
    }

    /**
     * Fetches the current logged-in user's information.
     */
    suspend fun getUserInfo(): User? {
        val response = (apiService.service as AuthApi).fetchCurrentUser()
        return when (response.code()) {
            // A 200 without data also returns null, the same as a failed request.
            200 -> response.body()?.data?.toUser()
            else -> null
        }
    }

    /**
     * Calls the logout endpoint.
     */
    suspend fun logout(): Boolean =
        (apiService.service as AuthApi).logout(LogoutRequest("B2C_1_Login_Doctors_AND", "android-practitioner")).code() == 200

    /**
     * Verifies the given email address.
     */
    suspend fun verifyEmail(
        email: String
    ): User? {
        val response = (apiService.service as AuthApi).verifyEmailOtp(EmailVerifyRequest(email))
        return when {
            response.code() == 200 -> response.body()?.data?.toUser()
            // Unlike verifySignIn, every status from 400 through 500 throws, including 401 and
            // 404.
            response.code() in 400..500 -> throw Exception(getErrorMessage(response))
            else -> null
        }
    }

    /**
     * Verifies the given phone number.
     */
    suspend fun verifyPhone(
        phone: String
    ): User? {
        val response = (apiService.service as AuthApi).verifyPhoneOtp(PhoneVerifyRequest(phone))
        return when {
            response.code() == 200 -> response.body()?.data?.toUser()
            response.code() in 400..500 -> throw Exception(getErrorMessage(response))
            else -> null
        }
    }

    /**
     * Reads the message from the error body of the given response, or an empty string.
     */
    fun getErrorMessage(response: Response<*>): String {
        // The data type is left as Any so the message can be read whatever shape the data has. An
        // absent or non-string message gives an empty string.
        val typeOfT = object : TypeToken<DetailedBaseResponse<Any, String, Any>>() {}.type
        val body = NetworkUtils.convertBody<Any>(
            apiService.retrofit,
            typeOfT,
            response.errorBody()
        ) as DetailedBaseResponse<*, *, *>?
        return (body?.message as String?) ?: ""
    }
}
