/*
 * Passes every event from the view model's shared flow to a UiStateCollector built with the
 * activity and 5; collecting a shared flow never completes, so collect runs until its coroutine is
 * cancelled.
 */
package app.patientedit

import app.onboarding.email.UiStateCollector
import kotlinx.coroutines.flow.asSharedFlow
import ph.com.bellano.doctor.ui.patient.edit.PatientEditActivity

internal class PatientEditEventCollector(private val activity: PatientEditActivity) {

  suspend fun collect() {
    activity.viewModel.events.asSharedFlow()
      .collect(UiStateCollector(activity, 5))
  }

}
