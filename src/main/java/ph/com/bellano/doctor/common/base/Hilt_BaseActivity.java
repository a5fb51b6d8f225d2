package ph.com.bellano.doctor.common.base;

import app.appointment.p_2;

import ad.b_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.t_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import di.ActivityComponent;
import app.di.ActivityContextListener;
import app.di.AppComponent;
import app.di.BaseActivityEntryPoint;
import app.di.ViewModelComponent;

import app.common.api.FeatureFlagData;

import app.analytics.core.RootDetector;

import xc.a_2;

/**
 * Base activity whose dependencies are filled in by injectIfNeeded, at most once per instance.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements b_2 {
    public volatile yc.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_BaseActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory goes to HiltViewModelFactory, which uses it for view models not
        // listed in viewModelClassNames.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponent activityComponent = (ActivityComponent) p_2.s(a_2.class, this);
        t_2 viewModelClassNames = activityComponent.viewModelClassNames();
        ViewModelComponent viewModelComponent = activityComponent.viewModelComponent;
        AppComponent appComponent = activityComponent.appComponent;
        return new HiltViewModelFactory(viewModelClassNames, defaultViewModelProviderFactory, new com.google.firebase.messaging.t_2(appComponent, viewModelComponent, 0));
    }

    @Override // ad.b_2
    public final Object j() {
        // Double-checked locking. The field is volatile and is created under componentManagerLock,
        // so concurrent callers share one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new yc.b_2(this);
                }
            }
        }
        return this.componentManager.j();
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before any lookup, so a repeated call does nothing, even if a lookup failed
            // partway through.
            this.injected = true;
            BaseActivityEntryPoint baseActivityEntryPoint = (BaseActivityEntryPoint) j();
            // Only BaseActivity subclasses work here. Any other subclass fails this cast.
            BaseActivity baseActivity = (BaseActivity) this;
            AppComponent appComponent = ((ActivityComponent) baseActivityEntryPoint).appComponent;
            RootDetector rootDetector = (RootDetector) appComponent.rootDetector.get();
            baseActivity.featureFlagData = (FeatureFlagData) appComponent.featureFlagData.get();
        }
    }
}
