/*
 * Registers the shared empty-state listener, with index 1, on the identifier adapter; each attach
 * call adds another listener.
 */
package app.patient.history

import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment

internal class IdentifierLoadListener(private val fragment: PatientProfileHistoryFragment) {
    fun attach() {
        fragment.identifierAdapter.addLoadStateListener(
            LoadStateVisibilityListener(fragment, index = 1)
        )
    }
}
