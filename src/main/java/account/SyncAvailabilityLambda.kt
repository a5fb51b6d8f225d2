package account

import app.network.auth.UserPreferences

class SyncAvailabilityLambda(private val authRepository: AuthRepository, private val userPreferences: UserPreferences) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        // Returns false without touching preferences when the refresh yields no user.
        val user = authRepository.refreshData() ?: return false
        // Cache the availability flag in the user preferences
        val editor = userPreferences.prefs.edit()
        editor.putBoolean("USER_AVAILABLE_FOR_CALL", user.isDoctorAvailableForCall)
        // commit() writes synchronously, so the flag is stored before the result returns.
        editor.commit()
        return user.isDoctorAvailableForCall
    }
}
