/*
 * Registers a load-state listener on the leave history fragment's adapter.
 */
package leavehistory

import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryFragment

fun LeaveHistoryFragment.bindAdapterLoadState() {
        adapter.addLoadStateListener { }
    }
