package ph.com.bellano.doctor.ui.communication.call

import app.analytics.core.RootDetector
import app.mixed.ValueHolder
import app.consultation.call.ConsultationCallEntryPoint
import app.di.ActivityComponent
import app.common.api.FeatureFlagData
import ph.com.bellano.doctor.common.base.BaseActivity

abstract class Hilt_ConsultationCallActivity : BaseActivity() {
    /**
     * Guards injectIfNeeded so the components are read and the fields are set only once, even if
     * the listener fires again.
     */
    private var injected = false

    init {
        // Register the context available listener in the init block
        addOnContextAvailableListener { injectIfNeeded() }
    }

    final override fun injectIfNeeded() {
        // Ensure the injection happens only once
        if (!injected) {
            injected = true

            // Cast the generated component to the correct type
            val injector = generatedComponent() as ConsultationCallEntryPoint
            // These casts throw ClassCastException if this class backs any activity other than
            // ConsultationCallActivity.
            val activity = this as ConsultationCallActivity
            val activityComponent = injector as ActivityComponent

            // Get the application component from the activity component
            val appComponent = activityComponent.appComponent

            appComponent.rootDetectorProvider.get() as RootDetector

            // Context-available listeners are dispatched during super.onCreate, so these fields
            // are set before the rest of the activity's onCreate runs.
            activity.featureFlagData = (appComponent.featureFlagDataProvider.get() as FeatureFlagData)

            val appointmentRepository = appComponent.createRemoteRepository()
            activity.featureFlags = ValueHolder().apply {
                a = appointmentRepository
            }
        }
    }
}
