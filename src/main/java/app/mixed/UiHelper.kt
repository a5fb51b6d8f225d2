package app.mixed

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * The Google sign-in helper the screens are given: first holds the application context and
 * second the callback of a sign-in in progress.
 */
class UiHelper(context: Context) {
    @JvmField
    var first: Any? = context

    @JvmField
    var second: Any? = null

    fun signOut() {
        // The default sign-in options: the same client the sign-in screen used is signed out.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val client: GoogleSignInClient = GoogleSignIn.getClient(first as Context, options)
        client.signOut()
    }
}
