/*
 * Activity-retained component that keeps the application graph and one provider field. That field
 * is SingleInstanceProvider.of applied to a FactoryProvider, whose own get returns a new
 * RetainedLifecycleImpl on every call.
 */
package app.di;

import javax.inject.Provider;

import app.inject.SingleInstanceProvider;

import dagger.hilt.internal.GeneratedComponent;


import builders.ActivityRetainedComponentBuilder;
import builders.ViewModelComponentBuilder;

public final class ViewModelComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityRetainedComponentBuilder, ViewModelComponentBuilder, GeneratedComponent {
    public final AppComponent appComponent;
    public final ViewModelComponent self = this;
    public final Provider factoryProvider;

    public ViewModelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.factoryProvider = SingleInstanceProvider.of(new FactoryProvider());
    }
}
