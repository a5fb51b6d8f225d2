/*
 * Feeds the fragment's paging adapter from the view model. It registers a load-state listener
 * first, then collects the paging flow that matches the adapterLazy value's ordinal into the
 * adapter, suspending while that flow runs.
 */
package appointment

import kotlinx.coroutines.flow.collectLatest
import app.diskcache.DispatchLambda
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentFragment

suspend fun collectTabPagingFlows(
    fragment: AppointmentFragment
) {
    val x = DispatchLambda(fragment, 14)
    fragment.adapter.addLoadStateListener { x(it) }

    // Each tab ordinal feeds the adapter from its own paging flow.
    when (fragment.adapterLazy.value.ordinal) {
        // collectLatest cancels a still-running submitData when newer PagingData arrives; an
        // ordinal above 5 collects nothing and returns at once.
        0 -> fragment.viewModel.pagingFlow1.value.collectLatest {
            fragment.adapter.submitData(it)
        }
        1 -> fragment.viewModel.pagingFlow2.value.collectLatest {
            fragment.adapter.submitData(it)
        }
        2 -> fragment.viewModel.pagingFlow3.value.collectLatest {
            fragment.adapter.submitData(it)
        }
        3 -> fragment.viewModel.pagingFlow4.value.collectLatest {
            fragment.adapter.submitData(it)
        }
        4 -> fragment.viewModel.pagingFlow5.value.collectLatest {
            fragment.adapter.submitData(it)
        }
        5 -> fragment.viewModel.pagingFlow6.value.collectLatest {
            fragment.adapter.submitData(it)
        }
    }
}
