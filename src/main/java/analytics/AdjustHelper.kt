package analytics

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AndroidIdUtil
import com.adjust.sdk.LogLevel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Sends Adjust events that carry the caller's user id, the device's Android ID and today's local
 * date as callback parameters.
 */
class AdjustHelper(private val application: Application) {

    private val config: AdjustConfig =
        AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
            .apply {
                setLogLevel(LogLevel.VERBOSE)
            }

    /**
     * The Adjust event is built from eventName.token; any exception thrown while building or
     * sending it is logged and swallowed, so callers never see a failure.
     */
    fun trackEvent(eventName: AnalyticsEvent, userId: String) {
        try {
            val event = AdjustEvent(eventName.token).apply {
                // Each map entry becomes one callback parameter, so every event carries the same
                // three keys.
                buildParams(userId).forEach { (key, value) ->
                    addCallbackParameter(key, value)
                }
            }
            Adjust.trackEvent(event)
        } catch (e: Exception) {
            Log.e("AdjustHelper", "Failed to log Adjust event: ${e.message}", e)
        }
    }

    /**
     * The lint suppression covers the Android ID read below, which lint flags as a hardware
     * identifier.
     */
    @SuppressLint("HardwareIds")
    private fun buildParams(userId: String): Map<String, String> {
        val calendar = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        // The date is formatted in the device's default time zone, as a four-digit year, two-digit
        // month and two-digit day.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)

        return mapOf(
            "userId" to userId,
            "deviceId" to AndroidIdUtil.getAndroidId(application),
            "date" to date
        )
    }
}
