/*
 * Declares the Retrofit service for authentication, account, configuration and stream-token calls.
 * Each method is a suspend function, and its relative path is resolved against the Retrofit base
 * URL. Every method except getWebToken wraps its body in Response, so callers must check the
 * status and handle a null body themselves.
 */
package auth.api

import ph.com.bellano.doctor.data.repository.auth.remote.request.ChangePasswordRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailSendVerifyRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailSignInRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailSignUpRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.EmailVerifyRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.ForgotPasswordRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.GoogleSignInRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.LogoutRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.MobileSignInRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.PhoneSendVerifyRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.PhoneVerifyRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.SignInVerificationRequest
import ph.com.bellano.doctor.data.repository.auth.remote.request.TokenRequest
import ph.com.bellano.doctor.data.repository.auth.remote.response.ConfigurationResponse
import ph.com.bellano.doctor.data.repository.auth.remote.response.LoginUrlResponse
import ph.com.bellano.doctor.data.repository.auth.remote.response.SignInVerificationResponse
import ph.com.bellano.doctor.data.repository.auth.remote.response.TokenResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.BaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.UserInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AuthApi {

    /**
     * Declares the body type directly, so Retrofit throws HttpException on a non-2xx status
     * instead of returning a Response.
     */
    @POST("medapp/auth/web/token")
    suspend fun getWebToken(@Body request: TokenRequest): BaseResponse<TokenResponse>

    @GET("medapp/auth/me")
    suspend fun fetchCurrentUser(): Response<BaseResponse<UserInfoResponse>>

    /**
     * Both query values are non-null Strings, so they are always sent as query parameters.
     */
    @GET("medapp/auth/authorize")
    suspend fun getLoginUrl(
        @Query("policy_name") policyName: String,
        @Query("platform") platform: String
    ): Response<BaseResponse<LoginUrlResponse>>

    @POST("medapp/auth/sign/google")
    suspend fun signInWithGoogle(@Body request: GoogleSignInRequest): Response<BaseResponse<TokenResponse>>

    /**
     * Shares SignInVerificationRequest and TokenResponse with verifySignInOtp. The two differ only
     * in path.
     */
    @POST("medapp/auth/sign/otp-verify-email")
    suspend fun verifySignInEmailOtp(@Body request: SignInVerificationRequest): Response<BaseResponse<TokenResponse>>

    /**
     * Logout answers with user info, not an empty body.
     */
    @POST("medapp/auth/logout")
    suspend fun logout(@Body request: LogoutRequest): Response<BaseResponse<UserInfoResponse>>

    @GET("medapp/cms/configuration")
    suspend fun getConfiguration(
        @Query("platform") platform: String,
        @Query("type") type: String
    ): Response<BaseResponse<ConfigurationResponse>>

    /**
     * Sign-up, mobile sign-in and both send-verify calls return a SignInVerificationResponse
     * rather than tokens. Google and email sign-in, both sign-in OTP checks, resetPassword and
     * getWebToken return TokenResponse.
     */
    @POST("medapp/auth/sign/signup")
    suspend fun signUpWithEmail(@Body request: EmailSignUpRequest): Response<BaseResponse<SignInVerificationResponse>>

    @POST("medapp/auth/sign/login")
    suspend fun signInWithEmail(@Body request: EmailSignInRequest): Response<BaseResponse<TokenResponse>>

    /**
     * Uses PUT under medapp/users, unlike the sign-in OTP checks under medapp/auth/sign. Both user
     * OTP checks return user info, not tokens.
     */
    @PUT("medapp/users/otp-verify-email")
    suspend fun verifyEmailOtp(@Body request: EmailVerifyRequest): Response<BaseResponse<UserInfoResponse>>

    @PUT("medapp/users/send-verify-email")
    suspend fun sendEmailVerify(@Body request: EmailSendVerifyRequest): Response<BaseResponse<SignInVerificationResponse>>

    /**
     * Step 1 has an untyped Any payload. Step 2 takes a ChangePasswordRequest and returns tokens.
     */
    @POST("medapp/auth/sign/forgot-password-step-1")
    suspend fun requestPasswordReset(@Body request: ForgotPasswordRequest): Response<BaseResponse<Any>>

    @POST("medapp/auth/sign/forgot-password-step-2")
    suspend fun resetPassword(@Body request: ChangePasswordRequest): Response<BaseResponse<TokenResponse>>

    /**
     * The only DELETE here, and the only method using DetailedBaseResponse, with Int, String and
     * UserInfoResponse as its type arguments.
     */
    @DELETE("medapp/users/me")
    suspend fun deleteAccount(): Response<DetailedBaseResponse<Int, String, UserInfoResponse>>

    @POST("medapp/auth/sign/mobile-number")
    suspend fun signInWithMobileNumber(@Body request: MobileSignInRequest): Response<BaseResponse<SignInVerificationResponse>>

    @POST("medapp/auth/sign/verify-otp")
    suspend fun verifySignInOtp(@Body request: SignInVerificationRequest): Response<BaseResponse<TokenResponse>>

    @PUT("medapp/users/otp-verify-number")
    suspend fun verifyPhoneOtp(@Body request: PhoneVerifyRequest): Response<BaseResponse<UserInfoResponse>>

    @PUT("medapp/users/send-verify-number")
    suspend fun sendPhoneVerifyNumber(@Body request: PhoneSendVerifyRequest): Response<BaseResponse<SignInVerificationResponse>>

    /**
     * Returns a plain string map rather than a typed response class, and its keys are not defined
     * by this interface.
     */
    @GET("medapp/get-stream/token")
    suspend fun getStreamToken(): Response<BaseResponse<Map<String, String>>>
}
