/*
 * Looks up one leave by its id in the view model's repository and hands each emitted value to a
 * collector bound to the view model.
 */
package leave.detail.support

import app.articleedit.event.StateCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import ph.com.bellano.doctor.ui.main.leave.detail.LeaveDetailViewModel
import app.data.sync.ItemByKeyFlow

class LeaveDetailLoader(
    val viewModel: LeaveDetailViewModel,
    val leaveId: String
) {
    /**
     * Suspends while the item flow is collected and returns only if that flow completes.
     */
    suspend fun load() {
        // ItemByKeyFlow's item emits the leave looked up by its id
        ItemByKeyFlow(viewModel.doctorRepository, leaveId).item.collect(StateCollector(viewModel, 8))
    }
}
