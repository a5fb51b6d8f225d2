package account

import app.analytics.SmartechUserTracker
import androidx.core.content.edit
import auth.api.AuthRemoteDataSource
import app.network.auth.UserEncryptedData
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import app.coroutine.NetworkUtils.runOrDefault
import app.coroutine.NetworkUtils.runOrNull
import app.feature.FeatureManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.mapping.ClinicRecordRepository
import ph.com.bellano.doctor.data.model.User
import app.network.client.SdkLauncher

class AuthRepository(
    private val remoteDataSource: AuthRemoteDataSource,
    private val userEncryptedData: UserEncryptedData,
    private val doctorLocalDataSource: ClinicRecordRepository,
    private val oneSignalHelper: SdkLauncher,
    private val netCoreHelper: SmartechUserTracker,
    private val featureManager: FeatureManager
) {
    /**
     * Reads from encrypted storage on every access, so the value always reflects the last saved
     * user.
     */
    val currentUser: User? get() = userEncryptedData.loadUser()

    val userFlow: SharedFlow<User?>
        get() = userEncryptedData.userEvents.asSharedFlow()

    suspend fun refreshData(): User? = runOrNull {
        val userData = remoteDataSource.fetchUserInfo()
        coroutineScope {
            oneSignalHelper.loginWithExternalId(userData.user.userId)
            // Each async is awaited at once, so these writes run one after another: the user
            // first, then old tags deleted, then the fetched tags saved.
            async { doctorLocalDataSource.saveUser(userData.user) }.await()
            // Old tags are deleted before saving, so the stored tags match the fetched list.
            async { doctorLocalDataSource.deleteFileTags() }.await()
            userData.fileTags.forEach {
                async { doctorLocalDataSource.saveFileTag(it) }.await()
            }
            // The encrypted copy is written only after the local records succeed.
            userEncryptedData.saveUser(userData.user)
            userData.user
        }
    }

    suspend fun login(block: suspend () -> Pair<String?, String?>): AuthFlowResponse {
        try {
            val (accessToken, refreshToken) = block()
            // Tokens are stored only when both are present; one missing token fails the login and
            // nothing is saved.
            if (accessToken != null && refreshToken != null) {
                userEncryptedData.saveTokens(accessToken, refreshToken)
            } else {
                return AuthFlowResponse(
                    status = false,
                    message = "Authentication failed.",
                    user = null
                )
            }
        } catch (e: Exception) {
            return AuthFlowResponse(
                status = false,
                message = e.message.orEmpty(),
                user = null
            )
        }

        // A null user here means no user came back, so the login fails even though the tokens are
        // already saved.
        val user = refreshData()
        return if (user == null) {
            AuthFlowResponse(
                status = false,
                message = "Failed to fetch user info.",
                user = null
            )
        } else {
            // commit = true writes the flag synchronously before the success result is returned.
            userEncryptedData.prefs.edit(commit = true) {
                putBoolean("BELLANO_ADVANCE_IS_FIRST_LOGIN", true)
            }
            oneSignalHelper.loginWithExternalId(user.userId)
            netCoreHelper.trackUserProfile(user)
            AuthFlowResponse(
                status = true,
                message = "Login success.",
                user = user
            )
        }
    }

    suspend fun forgotPassword(email: String): Pair<Boolean, String> {
        return try {
            val remoteResponse = remoteDataSource.forgotPassword(email)
            if (remoteResponse) {
                true to "Success forgot password."
            } else {
                false to "Forgot password failed."
            }
        } catch (e: Exception) {
            false to e.message.orEmpty()
        }
    }

    suspend fun verifyOtp(otp: String): AuthFlowResponse {
        return try {
            val remoteResponse = remoteDataSource.verifyEmail(otp)
            // The cached user is refreshed only when verification returned a response.
            if (remoteResponse != null) {
                refreshData()
            }
            AuthFlowResponse(true, "Verify success.", remoteResponse)
        } catch (e: Exception) {
            // A null exception message becomes the text "null" here.
            AuthFlowResponse(false, e.message.toString(), null)
        }
    }

    suspend fun verifyEmailCode(code: String): AuthFlowResponse {
        return try {
            val remoteResponse = remoteDataSource.verifyPhone(code)
            if (remoteResponse != null) {
                refreshData()
            }
            AuthFlowResponse(true, "Verify success.", remoteResponse)
        } catch (e: Exception) {
            AuthFlowResponse(false, e.message.toString(), null)
        }
    }


    suspend fun signIn(block: suspend () -> Pair<String, Long>?): AuthVerificationFlowResponse {
        return try {
            val remoteResponse = block()
            if (remoteResponse != null) {
                val (id, remainingTime) = remoteResponse
                AuthVerificationFlowResponse(
                    true,
                    "Success sign in.",
                    id,
                    remainingTime
                )
            } else {
                // On failure the id is empty and the resend time is zero.
                AuthVerificationFlowResponse(
                    false,
                    "Sign in failed.",
                    "",
                    0
                )
            }

        } catch (e: Exception) {
            AuthVerificationFlowResponse(false, e.message.orEmpty(), "", 0)
        }
    }

    suspend fun logout() {
        val isLogoutSuccess = runOrDefault({ true }, true)
        if (isLogoutSuccess) {
            // Switch feature flags back to an anonymous context
            val context = LDContext.builder(ContextKind.DEFAULT, "anonymous-user")
                .anonymous(true)
                .build()
            // Feature flags are evaluated for the anonymous context from here on.
            LDClient.get().identify(context)
            // commit = true finishes the wipe before logout returns.
            userEncryptedData.prefs.edit(commit = true) {
                remove("PROFESSION_TYPE")
                clear()
            }
        }
    }

    fun clearStoredData() {
        // GlobalScope lets the emission finish even after the caller's scope is cancelled.
        GlobalScope.launch {
            // Null tells collectors of userFlow that no user is signed in.
            userEncryptedData.userEvents.emit(null)
        }
    }
}
