/*
 * Creates the activity's dependency component lazily and caches it, using double-checked locking
 * so it is built once even under concurrent calls. The first generatedComponent call builds it
 * from the application's component, and every later call returns that same object.
 */
package managers;

import android.app.Activity;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.ViewModelComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds an activity's component once, from the application's component: the activity component
 * keeps the app component, a view model component and the activity.
 */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    protected final Activity activity;
    /**
     * Being volatile lets a thread that skips the lock see the fully built component that another
     * thread stored.
     */
    private volatile Object component;
    private final Object componentLock = new Object();

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // This second check means two threads that both passed the first check build only
                // one component.
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected Object createComponent() {
        // The application must itself manage a component; otherwise this fails with an error
        // naming the application's class.
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + activity.getApplication().getClass());
        }
        AppComponent appComponent = (AppComponent) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
        return new ActivityComponent(appComponent, new ViewModelComponent(appComponent), activity);
    }
}
