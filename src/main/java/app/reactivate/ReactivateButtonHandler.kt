/*
 * Handles a click in the reactivate dialog by launching work in the view model's scope, chosen by
 * kind.
 */
package app.reactivate

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountDialogFragment

class ReactivateButtonHandler(
  private val fragment: ReactivateAccountDialogFragment,
  private val kind: Int,
) : (View) -> Unit {

  override fun invoke(view: View) {

    when (this.kind) {
      // Kind 0 runs ReactivateDialogTask with a null argument.
      0 -> {
        val viewModel = this.fragment.viewModel
        viewModel.viewModelScope.launch(block = ReactivateDialogTask(viewModel, null))
      }
      else -> {
        val viewModel = this.fragment.viewModel
        viewModel.viewModelScope.launch {
          viewModel.eventFlow.emit(ActivationRequested)
          viewModel.accountHelper.execute(this) {
            viewModel.eventFlow.emit(ActivationInProgress)
            viewModel.eventFlow.emit(ActivationCompleted)
          }
        }
      }
    }
  }
}
