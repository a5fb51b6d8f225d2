/*
 * Turns on verbose OneSignal logging, starts the SDK with the launcher's application, then
 * requests notification permission; any exception is printed and swallowed, so run never throws.
 */
package app.network.client

import com.onesignal.debug.LogLevel
import com.onesignal.debug.IDebugManager
import com.onesignal.OneSignal

class SdkInitializer(private val owner: SdkLauncher)
{
    suspend fun run()
    {
        try
        {
            val sdkLogger = OneSignal.Debug as IDebugManager
            sdkLogger.logLevel = LogLevel.VERBOSE
            OneSignal.initWithContext(owner.application, "YOUR_PUSH_APP_ID")
            OneSignal.Notifications.requestPermission(false)
        }
        catch (error: Exception)
        {
            error.printStackTrace()
        }
    }
}
