/*
 * Registers kind-0 CalendarFragmentLambda as a load-state listener on the fragment's adapter, so
 * each paging update refreshes the empty placeholder.
 */
package app.calendar2

import ph.com.bellano.doctor.ui.main.calendar.CalendarFragment

class AdapterLoadStateCollector(private val fragment: CalendarFragment) {

    suspend fun execute() {
        val adapter = fragment.adapter
        adapter.addLoadStateListener({ CalendarFragmentLambda(fragment, 0).invoke(it) })
    }
}
