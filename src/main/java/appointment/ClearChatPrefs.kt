/*
 * Resets the fragment's saved chat state, leaving no active chat, patient or appointment.
 */
package appointment

import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentFragment

suspend fun clearChatPrefs(
    fragment: AppointmentFragment
) {
    val editor = fragment.sharedPreferences.edit()
    editor.putBoolean("has_active_chat", false)
    editor.putString("patient_name", "")
    editor.putString("appointment_id", "")
    // Commits all three edits together as one batch.
    editor.apply()
}
