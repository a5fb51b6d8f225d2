/*
 * Emits ProfileCreated, then passes EmitStartupEvents to the view model's accountHelper along with
 * the same scope.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoViewModel

class StartupEventLauncher(
    private val model: OnboardingProfileInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        model.eventFlow.emit(
            ProfileCreated
        )
        // This call only starts once ProfileCreated has been emitted, so that event comes before
        // anything the helper triggers.
        model.accountHelper.execute(
            scope,
            EmitStartupEvents(model)
        )
    }
}
