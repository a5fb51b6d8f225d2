package app.network.client

import android.app.Application
import d8.b_2

class SdkLauncher constructor(val application: Application)
{
    companion object
    {
        // @JvmStatic lets Java callers use SdkLauncher.loginWithExternalId without going through
        // Companion.
        @JvmStatic
        fun loginWithExternalId(externalId: String)
        {
            b_2.a().login(externalId)
        }
    }
}
