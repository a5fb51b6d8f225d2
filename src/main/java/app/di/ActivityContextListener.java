package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.common.api.FeatureFlagPreferences;
import ph.com.bellano.doctor.common.base.Hilt_BaseActivity;
import ph.com.bellano.doctor.ui.system.Hilt_SystemUpdateActivity;
import ph.com.bellano.doctor.ui.system.SystemUpdateActivity;

/**
 * Injects an activity once its context is available. Kind 13 is the system update screen, whose
 * base has no inject method of its own; every other kind is a BaseActivity that injects itself.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    private final Object activity;
    private final int kind;

    public ActivityContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 13) {
            Hilt_SystemUpdateActivity base = (Hilt_SystemUpdateActivity) activity;
            if (!base.injected) {
                base.injected = true;
                AppComponent appComponent = ((ActivityComponent) base.generatedComponent()).appComponent;
                ((SystemUpdateActivity) activity).featureFlagData = (FeatureFlagPreferences) appComponent.featureFlagDataProvider.get();
            }
        } else {
            ((Hilt_BaseActivity) activity).injectIfNeeded();
        }
    }
}
