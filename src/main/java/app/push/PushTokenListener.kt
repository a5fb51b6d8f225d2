/*
 * Handles a finished Firebase token task: on success the token becomes a Firebase push device,
 * which the Stream client adds when mode is 0 and deletes for any other mode. A failed task does
 * nothing, and the callback gets 1 after an add request and 0 after a delete.
 */
package app.push

import chat.DeviceRegistrationCallback
import com.google.android.gms.tasks.OnCompleteListener as TaskCompleteListener
import com.google.android.gms.tasks.Task
import io.getstream.chat.android.client.ChatClient as StreamClient
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.PushProvider

/** [PushTokenListener] listens to Firebase token availability. */
public class PushTokenListener(
    public val client: StreamClient,
    public val mode: Int
) : TaskCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (mode == 0) {

            if (task.isSuccessful) {

                // A successful task whose result is null throws NullPointerException here.
                val token = task.result!!

                val device = Device(token, PushProvider.FIREBASE, "doctor_getstream_config")

                client.addDevice(device).enqueue(DeviceRegistrationCallback(device, 1))
            }
        } else {
            if (task.isSuccessful) {

                val token = task.result!!

                val device = Device(token, PushProvider.FIREBASE, "doctor_getstream_config")

                client.deleteDevice(device).enqueue(DeviceRegistrationCallback(device, 0))
            }
        }
    }
}
