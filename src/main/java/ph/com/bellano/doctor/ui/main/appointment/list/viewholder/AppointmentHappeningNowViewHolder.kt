/*
 * Binds a row for an appointment that is happening now. It picks chat or non-chat wording for the
 * enter button and records an active chat appointment in the userPrefs shared preferences. It
 * enables the button only when there is a connection, then fills the shared detail card. The
 * button's click handler is attached once in init through DispatchLambda with this holder.
 */
package ph.com.bellano.doctor.ui.main.appointment.list.viewholder

import android.content.Context
import app.callback.ValueCallback
import app.diskcache.DispatchLambda
import app.util.hasInternetConnection
import appointment.AppointmentAdapterClickListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.AdapterAppointmentHappeningNowBinding
import extensions.setOnSafeClickListener as setOnClick

class AppointmentHappeningNowViewHolder(
    viewBinding: AdapterAppointmentHappeningNowBinding,
    itemClickListener: ValueCallback<Appointment>,
    val appointmentAdapterClickListener: AppointmentAdapterClickListener,
) : AppointmentBaseViewHolder(viewBinding.root, itemClickListener) {

    private val binding = viewBinding
    /**
     * Kept per view holder: once set, later binds skip the preference write unless the holder
     * is bound to a different chat appointment.
     */
    private var activeChatSaved = false
    /**
     * Id of the chat appointment this holder last wrote to preferences. Each bind compares it with
     * the item's id to detect a rebind to a different appointment.
     */
    private var savedChatAppointmentId: String? = null

    init {
        binding.enterButton.setOnClick(DispatchLambda(this, 16))
    }

    override fun bind(item: Appointment) {
        val isChat = item.consultationType == "chat"
        val enterText = if (isChat) {
            itemView.context.getString(R.string.appointment_chat_list_happening_now_enter)
        } else {
            itemView.context.getString(R.string.appointment_list_happening_now_enter)
        }

        // For example, binding chat appointment A writes once, and rebinding A skips the write.
        // Binding B then writes B's patient name and id. Non-chat items never touch the
        // preferences.
        if (isChat && (!activeChatSaved || savedChatAppointmentId != item.id)) {
            val preferences = itemView.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putBoolean("has_active_chat", true)
            editor.putString("patient_name", item.patient.fullName)
            editor.putString("appointment_id", item.id)
            // apply() commits asynchronously, so bind does not block on the disk write.
            editor.apply()
            activeChatSaved = true
            savedChatAppointmentId = item.id
        }

        binding.enterButton.text = enterText
        binding.enterButton.isEnabled = binding.root.context.hasInternetConnection()

        bindDetails(binding.appointmentDetailItem, item)
    }
}
