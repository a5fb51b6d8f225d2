package app.network.auth

class UserEmitter (private val store : UserPreferences) {
    // Publishes the currently stored user to the store's user flow
    suspend fun emitUser() {
        // The user is read once per call, so later changes need another emitUser call.
        val user = store.loadUser()

        store.userEvents.emit(
            user
        )
    }

}
