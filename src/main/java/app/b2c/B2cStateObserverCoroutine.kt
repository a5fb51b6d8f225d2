/*
 * Feeds every state from the view model's event flow to B2cViewStateCollector. With collectLatest,
 * a newer state cancels a handler still running for an older one.
 */
package app.b2c

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.adb2c.B2CWebActivity

internal class B2cStateObserverCoroutine(private val activity: B2CWebActivity) {

    suspend fun observe() {
        activity.viewModel.eventFlow.asSharedFlow().collectLatest(B2cViewStateCollector(activity))
    }
}
