package chat

import android.util.Log
import io.getstream.chat.android.models.Device
import io.getstream.result.Result
import io.getstream.result.call.Call

/**
 * Logs how registering (mode 1) or removing (mode 0) a push device with the chat client ended.
 */
class DeviceRegistrationCallback(val device: Device, val mode: Int) : Call.Callback<Unit> {

    override fun onResult(result: Result<Unit>) {
        val action = if (mode == 1) "registered" else "removed"
        when (result) {
            is Result.Success -> Log.d("PushTokenListener", "Device $action: ${device.token}")
            is Result.Failure -> Log.e("PushTokenListener", "Device not $action: ${result.error}")
        }
    }
}
