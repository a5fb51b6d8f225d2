/*
 * Holds the Application that push SDK startup uses, and statically logs OneSignal users in by
 * external id.
 */
package app.network.client

import android.app.Application
import com.onesignal.OneSignal

class SdkLauncher constructor(val application: Application)
{
    companion object
    {
        @JvmStatic
        fun loginWithExternalId(externalId: String)
        {
            OneSignal.login(externalId)
        }
    }
}
