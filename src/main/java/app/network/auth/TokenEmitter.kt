package app.network.auth

class TokenEmitter (private val store : UserPreferences) {

    // Publishes the stored access token, or an empty string when none is saved
    suspend fun emitToken() {
        // The elvis operator keeps the emitted value a non-null String even if getString returns
        // null.
        val token = store.prefs.getString("USER_ACCESS_TOKEN", "") ?: ""

        store.tokenEvents.emit(
            token
        )
    }

}
