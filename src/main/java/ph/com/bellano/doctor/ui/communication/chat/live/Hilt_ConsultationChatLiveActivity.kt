/*
 * Injects ConsultationChatLiveActivity's dependencies by hand, at most once per instance. The init
 * block registers injectIfNeeded to run when a context becomes available. It sets featureFlagData
 * and wraps a repository from createRemoteRepository in a new ValueHolder for presenter.
 */
package ph.com.bellano.doctor.ui.communication.chat.live

import app.common.api.FeatureFlagData
import app.mixed.ValueHolder
import app.consultation.live.ActivityComponent as ConsultationChatLiveActivityInjector
import app.di.ActivityComponent as ActivityComponentImpl
import ph.com.bellano.doctor.common.base.BaseActivity

abstract class Hilt_ConsultationChatLiveActivity : BaseActivity() {

    private var injected: Boolean = false

    init {
        addOnContextAvailableListener { injectIfNeeded() }
    }

    final override fun injectIfNeeded() {
        // The flag is set before any work is done, so a later call returns at once even if an
        // earlier call threw partway through.
        if (!injected) {
            injected = true
            // Each cast throws ClassCastException if the component does not implement that type.
            val injector = generatedComponent() as ConsultationChatLiveActivityInjector
            val activity = this as ConsultationChatLiveActivity
            val activityComponent = injector as ActivityComponentImpl
            val singletonComponent = activityComponent.appComponent
            singletonComponent.rootDetectorProvider.get()
            activity.featureFlagData = singletonComponent.featureFlagDataProvider.get() as FeatureFlagData
            val appointmentRepository = activityComponent.appComponent.createRemoteRepository()
            activity.presenter = ValueHolder(appointmentRepository)
        }
    }
}
