/*
 * Collects the statistics flow built from the view model's doctor repository, handing each emitted
 * value to a ProfileCollector for the model.
 */
package app.profile.coroutines

import app.data.sync.StatisticSyncFlow
import kotlinx.coroutines.flow.flow
import ph.com.bellano.doctor.ui.main.profile.info.ProfileViewModel

class ProfileLoader(private val model: ProfileViewModel) {

  suspend fun load() {
    StatisticSyncFlow(model.doctorRepository).statistics.collect(
      ProfileCollector(model, 0)
    )
  }
}
