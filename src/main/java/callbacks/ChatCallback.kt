package callbacks

import android.app.Activity
import io.getstream.chat.android.models.ConnectionData
import io.getstream.result.Result
import io.getstream.result.call.Call
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity

/**
 * Told when the Stream user has connected. `kind` names the caller: 3 is MainActivity opened from
 * a chat push, which then opens that appointment's chat. A failed connection opens nothing.
 */
class ChatCallback(
    private val appointmentId: String?,
    private val target: Any,
    private val kind: Int,
    private val patientName: String?,
) : Call.Callback<ConnectionData> {

    override fun onResult(result: Result<ConnectionData>) {
        if (result is Result.Success) {
            val activity = target as Activity
            activity.startActivity(
                ChatActivity.createChatIntent(activity, appointmentId.orEmpty(), patientName.orEmpty(), true, false)
            )
        }
    }
}
