/*
 * Receives the SMS Retriever broadcast for phone verification and reads its Status from the
 * extras. On success it takes the consent intent from the same extras and hands it to the login
 * fragment's smsConsentLauncher, so the user is asked whether to share the SMS. A timeout, any
 * other status code or a missing status does nothing.
 */
package ph.com.bellano.doctor.ui.landing.login.phone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import app.login.phoneverify.VerifyPhoneCallbacks

class SmsVerificationReceiver(private val listener: VerifyPhoneCallbacks) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            // API 33 (TIRAMISU) and up use the typed getParcelable overload, and older releases
            // fall back to the untyped lookups.
            val status: Status? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
            } else {
                extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            }

            val statusCode = status?.statusCode
            // A null status gives a null code, which matches neither branch, so it is ignored like
            // any code besides SUCCESS and TIMEOUT.
            when (statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Intent that asks the user for consent to share the SMS
                    val consentIntent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                    } else {
                        extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    }
                    // If the extras carry no consent intent, nothing is launched.
                    consentIntent?.let {
                        // The callbacks object is cast to LoginVerifyPhoneFragment to reach the
                        // launcher that the fragment owns.
                        val fragment = listener as LoginVerifyPhoneFragment
                        try {
                            fragment.smsConsentLauncher.launch(it)
                        } catch (e: Exception) {
                            // The consent prompt could not be started; ignore
                        }
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for the SMS timed out; nothing to do
                }
            }
        }
    }
}
