package zendetra

import collector.FragmentFlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraListFragment

/**
 * collect() suspends for as long as its coroutine runs, so it must be launched in its own
 * coroutine.
 */
class ZendeTraListCollector(val fragment: ZendeTraListFragment) {

    // <editor-fold desc="Collector">
    suspend fun collect() {
        // A shared flow never completes, so this call does not return normally.
        fragment.viewModel.eventFlow.asSharedFlow().collect(
            FragmentFlowCollector(fragment, 14)
        )
    }
    // </editor-fold>
}
