package splash

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.g0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.landing.splash.SplashViewModel
import app.network.auth.UserPreferences
import util.requireNonNullMessage

suspend fun SplashViewModel.runSplashInit(useCache: () -> Boolean) {
  delay(300L)

  requireNonNullMessage(this, "registerFCM started")
  val tokenTask = firebaseMessaging.e()
  tokenTask.e(b4.i_2.a) { token: String? ->
    if (token.isNullOrEmpty()) {
      return@e
    }

    Log.d("testFCMToken", "registerFCM success")
  }
  tokenTask.c(b4.i_2.a) { exception: Exception ->
    Log.e("registerFCM", "registerFCM failed", exception)
  }
  tokenTask.o {
    notificationRepository.registerFCM()
  }

  // Throws ClassCastException if userEncryptedData is not UserPreferences; a missing key reads as
  // "", meaning no session.
  val accessToken = (authRepository.userEncryptedData as UserPreferences).preferences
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

  val user = (if (!useCache()) {
    authRepository.currentUser
  } else {
    authRepository.refreshData()
  })

  // Identify the user to LaunchDarkly with their attributes
  val userId = user?.userId ?: ""
  val email = user?.email ?: ""
  // Unlike the other fields, a null phone number becomes the text "null", not "".
  val mobileNumber = user?.phoneNumber.toString()
  val fullName = user?.displayName() ?: ""
  val contextBuilder = LDContext.a(com.launchdarkly.sdk.c_2.b, userId)
  contextBuilder.c = fullName
  contextBuilder.c("mobileNumber", LDValue.j(mobileNumber))
  contextBuilder.c("email", LDValue.j(email))
  contextBuilder.c("fullName", LDValue.j(fullName))
  val context = contextBuilder.a()
  // Runs before the null check below, so a missing user is identified with an empty key.
  g0_2.b().d(context)

  when {
    user == null || user.userId.isEmpty() -> {
      events.emit(SplashUiEvent.NavigateToLogin)
      return
    }

    user.isDoctorDeactivated -> {
      events.emit(SplashUiEvent.Action.ShowAccountDeactivatedDialog)
      return
    }
  }

  // Reached only with a non-null, non-deactivated user whose userId is not empty.
  sdkLauncher.loginWithExternalId(userId = user.userId)
  netCoreHelper.setupForegroundNotification(user = user)

  events.emit(
    if (user.isDoctorsRegistered) {
      SplashUiEvent.NavigateToHome
    } else {
      SplashUiEvent.Action.NavigateToOnboarding
    }
  )
}
