/*
 * Loads the current financial info through the view model and emits it on the view model's event
 * flow as a FinancialChangeViewState.
 */
package finance.edit.support

import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialViewModel

class FinancialStateEmitter(
        private val viewModel: EditProfileFinancialViewModel
) {
    suspend fun emitState() {
        val flow = viewModel.eventFlow
        val financialInfo = viewModel.loadFinancialInfo()
        flow.emit(FinancialChangeViewState(financialInfo)) }
}
