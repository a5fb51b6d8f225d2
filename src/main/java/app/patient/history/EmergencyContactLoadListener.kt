/*
 * Registers the shared empty-state listener, with index 0, on the emergency-contact adapter; each
 * attach call adds another listener.
 */
package app.patient.history

import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment

internal class EmergencyContactLoadListener(private val fragment: PatientProfileHistoryFragment) {
    fun attach() {
        fragment.emergencyContactAdapter.addLoadStateListener(
            LoadStateVisibilityListener(fragment, index = 0)
        )
    }
}
