/*
 * Hilt asks this supplier for the application's component, and get answers with a new
 * AppComponent. That component is built from fresh module objects plus a ContextProvider wrapping
 * the stored application.
 */
package app.di;

import app.appointment.prefetch.Companion;
import app.appointment.prefetch.LandingNavigator;
import app.di2.ContextProvider;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import database.DatabaseModule;

import ph.com.bellano.doctor.common.base.Hilt_BaseApplication;

/**
 * Creates the application's singleton component, with the application as its context.
 */
public final class AppComponentSupplier implements ComponentSupplier {
    private final Hilt_BaseApplication application;

    public AppComponentSupplier(Hilt_BaseApplication application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Each call builds a new component, and the arguments follow the constructor's parameter
        // order, so the two Companion and two LandingNavigator instances are separate objects.
        return new AppComponent(new Companion(), new ContextProvider(application), new LandingNavigator(),
                new DatabaseModule(), new Companion(), new LandingNavigator());
    }
}
