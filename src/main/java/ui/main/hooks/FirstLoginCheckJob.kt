package ui.main.hooks

import app.network.auth.UserPreferences
import mainstate.MainNavigation
import ph.com.bellano.doctor.ui.main.MainViewModel

class FirstLoginCheckJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        // Throws ClassCastException if the stored data is not UserPreferences.
        val preferences = viewModel.authRepository.userEncryptedData as UserPreferences
        val isFirstLogin =
            preferences.prefs.getBoolean(
                "BELLANO_ADVANCE_IS_FIRST_LOGIN",
                false,
            )

        // The first-login flag is consumed once it has been read
        val editor = preferences.prefs.edit()
        editor.putBoolean("BELLANO_ADVANCE_IS_FIRST_LOGIN", false)
        // commit() writes synchronously, so the flag is already cleared before OpenFeatureOptions is
        // emitted.
        editor.commit()

        if (isFirstLogin) viewModel.eventFlow.emit(MainNavigation.OpenFeatureOptions)
    }
}
