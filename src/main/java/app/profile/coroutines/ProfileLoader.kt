package app.profile.coroutines

import app.data.sync.StatisticSyncFlow
import kotlinx.coroutines.flow.flow
import ph.com.bellano.doctor.ui.main.profile.info.ProfileViewModel

class ProfileLoader(private val model: ProfileViewModel) {

  /**
   * Returns once the statistic sync flow has finished emitting into CallSpec.
   */
  suspend fun load() {
    flow(StatisticSyncFlow(model.doctorRepository, null)).collect(
      CallSpec(model, 0)
    )
  }
}
