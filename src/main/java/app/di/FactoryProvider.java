package app.di;

import javax.inject.Provider;

public final class FactoryProvider implements Provider<Object> {
    /**
     * Each call returns a new retained lifecycle. No caching happens in this class.
     */
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
