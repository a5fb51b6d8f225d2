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
import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.data.model.User
import app.network.client.SdkLauncher
import app.model.AppConfiguration
import app.model.AppointmentCancel
import auth.api.AuthApi
import auth.api.EmailSignInAction
import auth.api.EmailSignUpAction
import auth.api.EmailVerificationLambda
import auth.api.GoogleSignInAction
import auth.api.MobileSignInAction
import auth.api.PhoneVerificationLambda
import auth.api.SignInVerificationAction
import auth.api.SignInVerificationLambda
import auth.api.ChangePasswordAction
import ph.com.bellano.doctor.data.repository.auth.remote.response.TokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import retrofit2.Response

class AuthRepository(
    val remoteDataSource: AuthRemoteDataSource,
    val userEncryptedData: UserEncryptedData,
    val doctorLocalDataSource: ClinicRecordRepository,
    private val oneSignalHelper: SdkLauncher,
    private val netCoreHelper: SmartechUserTracker,
    private val featureManager: FeatureManager
) {
    /**
     * Reads from encrypted storage on every access, so the value always reflects the last saved
     * user.
     */
    val currentUser: User
        @JvmName("currentUser") get() = userEncryptedData.loadUser()

    /**
     * The same user as currentUser, for the callers that ask for it by this name.
     */
    fun getCurrentUser(): User = currentUser

    val userFlow: SharedFlow<User?>
        @JvmName("userFlow") get() = userEncryptedData.userEvents.asSharedFlow()

    fun getUserFlow(): SharedFlow<User?> = userFlow

    /**
     * The doctor's weekly slots fresh from auth/me (the user is stored again on the way); the
     * stored slots when the fetch fails.
     */
    suspend fun getMySchedule(): List<Slot> = (refreshData() ?: currentUser).appointmentSlots

    /**
     * Fetches the signed-in user (auth/me); null when the call fails or answers no user.
     */
    suspend fun refreshData(): User? = runOrNull {
        val user = remoteDataSource.getUserInfo() ?: return@runOrNull null
        coroutineScope {
            SdkLauncher.loginWithExternalId(user.id)
            // Each async is awaited at once, so these writes run one after another: the user
            // first, then old tags deleted, then the fetched tags saved.
            async { doctorLocalDataSource.saveUser(user) }.await()
            // Old tags are deleted before saving, so the stored tags match the fetched list.
            async { doctorLocalDataSource.deleteFileTags() }.await()
            user.files.forEach {
                async { doctorLocalDataSource.saveFileTag(it) }.await()
            }
            // The encrypted copy is written only after the local records succeed.
            userEncryptedData.saveUser(user)
            user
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
            SdkLauncher.loginWithExternalId(user.id)
            netCoreHelper.trackUserProfile(user)
            AuthFlowResponse(
                status = true,
                message = "Login success.",
                user = user
            )
        }
    }

    /**
     * Email and password sign-in (auth/sign/login).
     */
    suspend fun login(email: String, password: String): AuthFlowResponse =
        login { remoteDataSource.getToken(EmailSignInAction(remoteDataSource, email, password)) }

    /**
     * Google sign-in: the Google id token is exchanged for the app's tokens (auth/sign/google).
     */
    suspend fun login(idToken: String): AuthFlowResponse =
        login { remoteDataSource.getToken(GoogleSignInAction(remoteDataSource, idToken)) }

    /**
     * Second step of the mobile sign-in: the code sent by SMS for the user id that signIn
     * answered (auth/sign/verify-otp).
     */
    suspend fun verifySignIn(userId: String, otp: String): AuthFlowResponse =
        login { remoteDataSource.getToken(SignInVerificationLambda(remoteDataSource, userId, otp)) }

    /**
     * Second step of the email sign-up: the code sent by email for the user id that signUp
     * answered (auth/sign/otp-verify-email).
     */
    suspend fun verifySignUp(userId: String, otp: String): AuthFlowResponse =
        login { remoteDataSource.getToken(SignInVerificationAction(remoteDataSource, userId, otp)) }

    /**
     * Email sign-up (auth/sign/signup): the new user's id and the seconds until a code can be
     * sent again, for signIn(block).
     */
    suspend fun signUp(email: String, password: String, confirmPassword: String): Pair<String, Long>? =
        remoteDataSource.verifySignIn(EmailSignUpAction(remoteDataSource, email, password, confirmPassword))

    /**
     * First step of the mobile sign-in (auth/sign/mobile-number): a code goes to the number by
     * SMS. The prefix sent is MobileSignInAction's.
     */
    suspend fun signIn(countryCode: String, phoneNumber: String, isoAlpha: String): AuthVerificationFlowResponse =
        signIn { remoteDataSource.verifySignIn(MobileSignInAction(remoteDataSource, phoneNumber, isoAlpha)) }

    /**
     * Exchanges a B2C authorization code of the given policy for tokens (auth/web/token).
     */
    suspend fun refreshToken(policyName: String, code: String): TokenResponse =
        remoteDataSource.refreshToken(policyName, code)

    /**
     * The B2C page of the given policy (auth/authorize); empty when none is given.
     */
    suspend fun lookupUser(policyName: String): String = remoteDataSource.getLoginUrl(policyName)

    /**
     * Second step of the password reset (auth/sign/forgot-password-step-2); the new tokens sign
     * the user in.
     */
    suspend fun resetPassword(
        recoverPasswordToken: String,
        password: String,
        passwordConfirmation: String
    ): AuthFlowResponse = login {
        remoteDataSource.getToken(ChangePasswordAction(remoteDataSource, recoverPasswordToken, password, passwordConfirmation))
    }

    /**
     * Sends a verification code to the signed-in user's new email (users/send-verify-email).
     */
    suspend fun sendVerificationEmail(email: String): AuthVerificationFlowResponse =
        signIn { remoteDataSource.verifySignIn(EmailVerificationLambda(remoteDataSource, email)) }

    /**
     * Sends a verification code to the signed-in user's new mobile number
     * (users/send-verify-number).
     */
    suspend fun resendCode(prefix: String, number: String, countryCode: String): AuthVerificationFlowResponse =
        signIn { remoteDataSource.verifySignIn(PhoneVerificationLambda(remoteDataSource, number, prefix)) }

    /**
     * The backend's configuration (maintenance, build numbers, account toggles); null when the
     * call fails.
     */
    suspend fun refresh(): AppConfiguration? = remoteDataSource.getConfiguration()

    suspend fun getStreamToken(): Response<BaseResponse<Map<String, String>>> =
        (remoteDataSource.apiService.service as AuthApi).getStreamToken()

    /**
     * Deletes the signed-in account (users/me): success, the server's message, and the upcoming
     * appointments that block the deletion.
     */
    suspend fun deleteAccount(): Triple<Boolean, String, List<AppointmentCancel>> = remoteDataSource.doDeleteUser()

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
        // An unreachable backend counts as signed out; an answered failure keeps the session.
        val isLogoutSuccess = runOrDefault({ remoteDataSource.logout() }, true)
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
