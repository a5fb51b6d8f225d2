/*
 * Runs the reactivate dialog's confirmation as a suspending function of a CoroutineScope. Each
 * invocation calls the view model's reactivateAccount once, whatever scope is passed.
 */
package app.reactivate

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountViewModel

/**
 * The reactivate dialog's OK action: reactivates the account of [viewModel].
 */
class ReactivateDialogTask(
  private val viewModel: ReactivateAccountViewModel,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.reactivateAccount()
  }
}
