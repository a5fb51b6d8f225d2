package app.push

import androidx.constraintlayout.core.state.b_2
import androidx.core.view.inputmethod.a_2
import calls.CallExtensions
import chat.DeviceRegistrationCallback
import chat.StreamClient
import com.google.android.gms.tasks.Task
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.PushProvider
import tasks.TaskCompleteListener

/** [PushTokenListener] listens to Firebase token availability. */
public class PushTokenListener(
    public val client: StreamClient,
    public val mode: Int
) : TaskCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // Mode 0 registers this token as a device; any other mode removes it.
        if (mode == 0) {

            // The device call is made only on this branch; otherwise nothing is sent.
            if (task.l()) {

                val token = task.i()!!

                val device = Device(token, PushProvider.FIREBASE, "bellaNoPatientFirebase")

                CallExtensions.withResultHandler(
                    client.api.addDevice(device),
                    DeviceRegistrationCallback(device, 1),
                    client.scope
                ).enqueue(a_2(client, 3))
            }
        } else {
            if (task.l()) {

                val token = task.i()!!

                val device = Device(token, PushProvider.FIREBASE, "doctor_getstream_config")

                CallExtensions.withResultHandler(
                    client.api.deleteDevice(device),
                    DeviceRegistrationCallback(device, 0),
                    client.scope
                ).enqueue(b_2(3))
            }
        }
    }
}
