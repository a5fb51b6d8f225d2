/*
 * Collects the view model's event flow through a read-only shared view, passing each event to a
 * StateCollector built with 15.
 */
package app.featureoption

import app.ui.state.StateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.feature.FeatureOptionActivity

class FeatureOptionFlowCollector(private val activity: FeatureOptionActivity) {
  suspend fun collectState() {
    activity.viewModel.eventFlow.asSharedFlow().collect(StateCollector(activity, 15))
  }
}
