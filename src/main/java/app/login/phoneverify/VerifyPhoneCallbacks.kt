package app.login.phoneverify

import android.content.Intent

/**
 * Implemented by the phone verification screen; the SMS receiver hands it the intent that asks the
 * user to share the verification SMS.
 */
interface VerifyPhoneCallbacks {
    fun onReceivedIntentVerification(intent: Intent?)
}
