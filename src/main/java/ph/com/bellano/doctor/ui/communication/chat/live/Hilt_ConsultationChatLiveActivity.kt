package ph.com.bellano.doctor.ui.communication.chat.live

import app.mixed.ValueHolder
import di.ActivityComponentImpl
import livechat.ConsultationChatLiveActivityInjector
import ph.com.bellano.doctor.common.base.BaseActivity

abstract class Hilt_ConsultationChatLiveActivity : BaseActivity() {

    private var injected: Boolean = false

    init {
        // Runs when the context becomes available, before onCreate, so injected fields are set by
        // the time onCreate runs.
        addOnContextAvailableListener { inject() }
    }

    final override fun inject() {
        // Makes injection happen at most once per instance.
        if (!injected) {
            injected = true
            // These casts throw if the generated component is of another type.
            val injector = generatedComponent() as ConsultationChatLiveActivityInjector
            val activity = this as ConsultationChatLiveActivity
            val activityComponent = injector as ActivityComponentImpl
            val singletonComponent = activityComponent.singletonComponent
            // The instance is obtained but not stored.
            singletonComponent.rootDetectorProvider.get()
            activity.featureFlagData = singletonComponent.featureFlagDataProvider.get()
            val appointmentRepository = activityComponent.singletonComponent.createRemoteRepository()
            activity.presenter = ValueHolder(appointmentRepository)
        }
    }
}
