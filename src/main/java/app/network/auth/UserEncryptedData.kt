package app.network.auth

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import ph.com.bellano.doctor.data.model.User

/**
 * The signed-in user and the auth tokens in encrypted storage; UserPreferences is the one kept.
 */
interface UserEncryptedData {
    val prefs: SharedPreferences
    val userEvents: MutableSharedFlow<User?>
    fun loadUser(): User
    fun saveUser(user: User)
    fun saveTokens(token: String, refreshToken: String)
}
