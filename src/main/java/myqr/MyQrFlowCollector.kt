/*
 * Hands every event from the fragment's view model event flow to a dispatching collector built
 * with code 16; collection never returns normally.
 */
package myqr

import app.articleedit.event.StateCollector as DispatchingFlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrFragment

@Suppress("FunctionName")
suspend fun myQrFlowCollector(
    fragment: MyQrFragment,
): Nothing = fragment.viewModel.eventFlow.asSharedFlow().collect(DispatchingFlowCollector(fragment, 16))
