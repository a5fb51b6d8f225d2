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
     * The flow is cold, so every call runs the lookup again. Each emitted value goes to the
     * StateCollector.
     */
    suspend fun load() {
        // ItemByKeyFlow is the compiled block that emits the leave looked up by its id
        @Suppress("UNCHECKED_CAST")
        flow(
            ItemByKeyFlow(viewModel.doctorRepository, leaveId, null)
                as suspend FlowCollector<Any?>.() -> Unit
        ).collect(StateCollector(viewModel, 8))
    }
}
