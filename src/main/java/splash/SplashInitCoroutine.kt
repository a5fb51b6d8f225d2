/*
 * Routes the app after the splash screen. It starts push-token registration without waiting for
 * it, then checks the stored access token, and with none it launches cleanup and sends login.
 * Otherwise it loads the user, from cache offline or refreshed online, identifies them to
 * LaunchDarkly and emits login, the deactivation dialog, home or onboarding.
 */
package splash

import android.util.Log
import com.google.android.gms.tasks.TaskExecutors
import androidx.lifecycle.viewModelScope
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel
import app.network.auth.UserPreferences
import app.util.requireNonNullMessage
import app.network.client.SdkLauncher

suspend fun SplashViewModel.runSplashInit(hasInternetConnection: () -> Boolean) {
  delay(300L)

  requireNonNullMessage("registerFCM started")
  // The three listeners only react when the token task finishes, and this function keeps going
  // without awaiting it.
  val tokenTask = firebaseMessaging.token
  tokenTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { token: String? ->
    if (token.isNullOrEmpty()) {
      return@addOnSuccessListener
    }

    Log.d("testFCMToken", "registerFCM success")
  }
  tokenTask.addOnFailureListener(TaskExecutors.MAIN_THREAD) { exception: Exception ->
    Log.e("registerFCM", "registerFCM failed", exception)
  }
  tokenTask.addOnCompleteListener { task ->
    // Registers the token with the push SDK, as AppFirebaseMessagingService.onNewToken does.
    if (task.isSuccessful) netCoreHelper.smartech.setDevicePushToken(task.result)
  }

  // The cast throws if userEncryptedData is not a UserPreferences, and a missing key reads as an
  // empty string.
  val accessToken = (authRepository.userEncryptedData as UserPreferences).prefs
    .getString("USER_ACCESS_TOKEN", "")
  if (accessToken.isNullOrEmpty()) {
    // No session: clear any leftover state in the background before going to login
    viewModelScope.launch {
      cancelSplashWork()
      clearData()
      logoutIdentity()
      logoutSession()
      clearCookies()
    }
    delay(1000L)
    events.emit(SplashUiEvent.NavigateToLogin)
    return
  }

  val user = (if (!hasInternetConnection()) {
    authRepository.currentUser
  } else {
    authRepository.refreshData()
  })

  // Identify the user to LaunchDarkly with their attributes
  val userId = user?.id ?: ""
  val email = user?.email ?: ""
  // With a null user or phone number this yields the text "null", not an empty string.
  val mobileNumber = user?.phoneNumber.toString()
  val fullName = user?.displayName() ?: ""
  val contextBuilder = LDContext.builder(ContextKind.DEFAULT, userId)
  contextBuilder.name(fullName)
  contextBuilder.set("mobileNumber", LDValue.of(mobileNumber))
  contextBuilder.set("email", LDValue.of(email))
  contextBuilder.set("fullName", LDValue.of(fullName))
  val context = contextBuilder.build()
  LDClient.get().identify(context)

  when {
    user == null || user.id.isEmpty() -> {
      events.emit(SplashUiEvent.NavigateToLogin)
      return
    }

    // This is checked before registration, so a deactivated registered doctor gets the dialog, not
    // home.
    user.isDoctorDeactivated -> {
      events.emit(SplashUiEvent.Action.ShowAccountDeactivatedDialog)
      return
    }
  }

  SdkLauncher.loginWithExternalId(externalId = user.id)
  netCoreHelper.trackUserProfile(user = user)

  events.emit(
    if (user.isDoctorsRegistered) {
      SplashUiEvent.NavigateToHome
    } else {
      SplashUiEvent.Action.NavigateToOnboarding
    }
  )
}
