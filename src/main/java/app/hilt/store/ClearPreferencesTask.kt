package app.hilt.store

import android.app.Application
import android.content.Context
import app.article.repository.UserDataLoader
import app.push.PushTokenListener
import com.google.firebase.messaging.FirebaseMessaging
import io.getstream.chat.android.client.ChatClient

/**
 * Internal reset step that clears the stored user preferences.
 */
class ClearPreferencesTask(
    private val app: UserDataLoader,
) {
    /**
     * Registers a push token listener for the chat client and clears the stored user preferences.
     */
    suspend fun run() {
        val launchDarklyClient = app.chatString

        val chatClient = ChatClient.instance()
        // Registered before the preferences are wiped, within the same step.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenListener(chatClient, 0))

        val preferences = (launchDarklyClient.a as Application).getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE,
        )
        val editor = preferences.edit()
        // Removes every key in the userPrefs file, not only user fields.
        editor.clear()
        editor.apply()
    }
}
