/*
 * Passes each value of the auth repository's user flow to a dispatching collector for the view
 * model with code 17; never returns normally.
 */
package myqr

import app.articleedit.event.StateCollector as DispatchingFlowCollector
import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrViewModel

@Suppress("FunctionName")
internal suspend fun myQrStateCollector(
    viewModel: MyQrViewModel,
): Nothing = viewModel.authRepository.userFlow.collect(DispatchingFlowCollector(viewModel, 17))
