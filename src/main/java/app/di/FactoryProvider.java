package app.di;

import javax.inject.Provider;

public final class FactoryProvider implements Provider<Object> {
    /**
     * Each call returns a new ViewModelFactory. No caching happens in this class.
     */
    @Override
    public final Object get() {
        return new viewmodels.ViewModelFactory();
    }
}
