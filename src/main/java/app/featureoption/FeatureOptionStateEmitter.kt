/*
 * Feeds the feature option view model's eventFlow from a single remote doctor fetch. Listeners
 * such as the activity's collector react to the events in the order they are emitted.
 */
package app.featureoption

import ph.com.bellano.doctor.ui.feature.FeatureOptionViewModel

/**
 * Emits loading events around fetching the doctor, then an event chosen
 * from the doctor's subscription flags.
 */
class FeatureOptionStateEmitter(private val viewModel: FeatureOptionViewModel) {

    suspend fun emitState() {
        viewModel.eventFlow.emit(LoadingEvent.LOADING)
        val doc = viewModel.doctorRepository.fetchRemote()
        viewModel.eventFlow.emit(LoadingEvent.LOADED)
        // LOADED is always emitted before this check, so on a null fetch result the collectors see
        // LOADED and then FAILED.
        if (doc == null) {
            viewModel.eventFlow.emit(LoadingEvent.FAILED)
        } else {
            val consumedOpenSlot = doc.subscriptionConsumedOverflow
            val hasActiveSubscription = doc.hasActiveSubscription

            // The two flags map to exactly one event. Active only gives ACTIVE_SUBSCRIPTION, and
            // overflow only gives CONSUMED_OPEN_SLOT. Both give ACTIVE_SUBSCRIPTION, so an active
            // subscription wins. Neither gives a new FeatureOptionIdleEvent.
            when {
                hasActiveSubscription || consumedOpenSlot -> {
                    when {
                        hasActiveSubscription && !consumedOpenSlot -> {
                            viewModel.eventFlow.emit(LoadingEvent.ACTIVE_SUBSCRIPTION)
                        }
                        !hasActiveSubscription && consumedOpenSlot -> {
                            viewModel.eventFlow.emit(LoadingEvent.CONSUMED_OPEN_SLOT)
                        }
                        hasActiveSubscription && consumedOpenSlot -> {
                            viewModel.eventFlow.emit(LoadingEvent.ACTIVE_SUBSCRIPTION)
                        }
                    }
                }
                !hasActiveSubscription && !consumedOpenSlot -> {
                    viewModel.eventFlow.emit(FeatureOptionIdleEvent())
                }
            }
        }
    }
}
