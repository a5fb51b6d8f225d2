/*
 * Lazily builds and caches the Hilt component of one fragment from the component of the activity
 * hosting it. findActivity unwraps a context to its activity; ViewComponentManager calls it too.
 * ViewModelFactories casts the result back to ActivityComponentImpl to reach the activity
 * component stored inside.
 */
package componentmanager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Builds a fragment's component from its host activity's component, once per fragment.
 */
public class FragmentComponentManager implements GeneratedComponentManager<Object> {
    private volatile Object component;
    private final Object componentLock = new Object();
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check inside stops two threads that both saw null from building two components.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        // Fails if called before the fragment has a host, so generatedComponent must wait until
        // the fragment is attached.
        Preconditions.checkNotNull(fragment.getHost(), "Hilt Fragments must be attached before creating the component.");
        Preconditions.checkState(fragment.getHost() instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        ActivityComponent activityComponent = (ActivityComponent) ((GeneratedComponentManager<?>) fragment.getHost()).generatedComponent();
        return new ActivityComponentImpl(activityComponent.appComponent, activityComponent.viewModelComponent, activityComponent);
    }

    /**
     * Unwraps context wrappers until the activity they wrap, or the last base context.
     */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
