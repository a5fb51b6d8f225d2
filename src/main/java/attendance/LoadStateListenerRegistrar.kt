/*
 * Attaches a kind-2 AttendanceNavigationListener to the adapter, so load-state changes control the
 * empty placeholder.
 */
package attendance

import ph.com.bellano.doctor.ui.main.attendance.AttendanceHistoryFragment

class LoadStateListenerRegistrar(private val fragment: AttendanceHistoryFragment) {

    fun register() {
        val adapter = fragment.adapter
        adapter.addLoadStateListener(AttendanceNavigationListener(fragment, 2))
    }

}
