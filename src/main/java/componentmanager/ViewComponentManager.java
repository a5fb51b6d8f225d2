/*
 * Lazily builds a view's component, once per manager. It walks the view's context up to its
 * activity and uses the application-level part of that activity's component.
 */
package componentmanager;

import android.view.View;

import app.di.ActivityComponent;
import app.di.ServiceComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Builds a Hilt view's component from the activity the view lives in.
 */
public final class ViewComponentManager implements GeneratedComponentManager<Object> {
    private volatile Object component;
    private final Object componentLock = new Object();
    private final View view;

    public ViewComponentManager(View view) {
        this.view = view;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // findActivity stops at the first Activity in the wrapper chain. If there is
                    // none, it returns the innermost base context instead, and the check below
                    // decides whether that context can be used.
                    Object host = FragmentComponentManager.findActivity(view.getContext());
                    Preconditions.checkState(host instanceof GeneratedComponentManager,
                            "%s, Hilt view must be attached to an @AndroidEntryPoint Activity.", view.getClass());
                    ActivityComponent activityComponent = (ActivityComponent) ((GeneratedComponentManager<?>) host).generatedComponent();
                    // Only appComponent is passed on, so the activity component itself is not
                    // reachable from the component built here.
                    component = new ServiceComponent(activityComponent.appComponent);
                }
            }
        }
        return component;
    }
}
