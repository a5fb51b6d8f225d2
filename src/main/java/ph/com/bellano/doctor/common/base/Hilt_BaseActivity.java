/*
 * Supplies dependency injection to the activity base. It lazily builds one activity component per
 * instance and copies a feature flag object from the app component into the BaseActivity subclass.
 * It also hands the framework a view model factory wired to that component. The constructor
 * registers a context-available listener, so the work that listener holds runs once the activity's
 * context exists, before onCreate finishes. generatedComponent() is the only path to the
 * component.
 */
package ph.com.bellano.doctor.common.base;

import dagger.hilt.EntryPoints;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelComponentBuilder;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import app.di.ActivityComponent;
import app.di.ActivityContextListener;
import app.di.AppComponent;
import app.di.BaseActivityEntryPoint;
import app.di.ViewModelComponent;

import app.common.api.FeatureFlagData;

import app.analytics.core.RootDetector;

import viewmodels.ViewModelFactoryEntryPoint;
import managers.ActivityComponentManager;
import com.google.common.collect.ImmutableSet;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * The field is volatile and filled under componentManagerLock with double-checked locking, so
     * concurrent callers share one manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_BaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Looks up the component as a view model entry point, then reads its set of injectable
        // view model class names and its parent components.
        ActivityComponent activityComponent = (ActivityComponent) EntryPoints.get(this, ViewModelFactoryEntryPoint.class);
        ImmutableSet<String> viewModelClassNames = activityComponent.viewModelClassNames();
        ViewModelComponent viewModelComponent = activityComponent.viewModelComponent;
        AppComponent appComponent = activityComponent.appComponent;
        // View models whose class is in that set are built through the component; all others fall
        // back to the framework's default factory.
        return new HiltViewModelFactory(viewModelClassNames, defaultViewModelProviderFactory, new ViewModelComponentBuilder(appComponent, viewModelComponent, 0));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void injectIfNeeded() {
        // The flag is set before fetching, so a repeated call does nothing. The cast below
        // requires the concrete class to extend BaseActivity.
        if (!this.injected) {
            this.injected = true;
            BaseActivityEntryPoint baseActivityEntryPoint = (BaseActivityEntryPoint) generatedComponent();
            BaseActivity baseActivity = (BaseActivity) this;
            AppComponent appComponent = ((ActivityComponent) baseActivityEntryPoint).appComponent;
            RootDetector rootDetector = (RootDetector) appComponent.rootDetectorProvider.get();
            baseActivity.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
        }
    }
}
