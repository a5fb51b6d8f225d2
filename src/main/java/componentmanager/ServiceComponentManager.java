/*
 * Builds a service's SyncComponent from the application's AppComponent on the first call to
 * generatedComponent. Later calls return that same object.
 */
package componentmanager;

import android.app.Service;

import app.di.AppComponent;
import app.di.SyncComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Builds a Hilt service's component from the application's component.
 */
public final class ServiceComponentManager implements GeneratedComponentManager<Object> {
    private final Service service;
    private Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            // Fails with the application's class in the message if the application does not expose
            // a generated component, so the cast below never runs on one that doesn't.
            Preconditions.checkState(service.getApplication() instanceof GeneratedComponentManager,
                    "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", service.getApplication().getClass());
            component = new SyncComponent((AppComponent) ((GeneratedComponentManager<?>) service.getApplication()).generatedComponent());
        }
        return component;
    }
}
