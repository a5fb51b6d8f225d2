package app.network.client

import b9.c_2
import c9.a_2
import d8.b_2

class SdkInitializer(private val owner: SdkLauncher)
{
    suspend fun run()
    {
        // Any exception during setup is printed and swallowed, so run() never throws to its
        // caller.
        try
        {
            val sdkLogger = b_2.a().debug as a_2
            sdkLogger.setLogLevel(c_2.VERBOSE)
            b_2.a().initWithContext(owner.application, "YOUR_PUSH_APP_ID")
            b_2.a().notifications.requestPermission(false)
        }
        catch (error: Exception)
        {
            error.printStackTrace()
        }
    }
}
