/*
 * Registers the shared empty-state listener on the occupation adapter, using index 2, which goes
 * to the else branch.
 */
package app.patient.history

import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment

internal class OccupationLoadListener(private val fragment: PatientProfileHistoryFragment) {
    fun attach() {
        fragment.occupationAdapter.addLoadStateListener(
            LoadStateVisibilityListener(fragment, index = 2)
        )
    }
}
