/*
 * Holds the one required appointment id for the message history screen as an immutable data class;
 * fromBundle and toBundle convert it to and from a navigation Bundle under the key
 * "appointmentId".
 */
package ph.com.bellano.doctor.ui.main.appointment.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of the message (consultation chat) history screen reached from the appointment
 * detail: the appointment whose chat is shown.
 */
data class MessageHistoryFragmentArgs(
    val appointmentId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("appointmentId", this.appointmentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageHistoryFragmentArgs {
            bundle.setClassLoader(MessageHistoryFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException; past these
            // checks, Kotlin smart-casts the value to a non-null String.
            val appointmentId: String?
            if (bundle.containsKey("appointmentId")) {
                appointmentId = bundle.getString("appointmentId")
                if (appointmentId == null) {
                    throw IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue")
            }
            return MessageHistoryFragmentArgs(appointmentId)
        }
    }
}
