package app.di;

import javax.inject.Provider;

import app.inject.SingleInstanceProvider;

import generated.GeneratedComponent;

import components.ViewModelComponentEntry;

import builders.ActivityRetainedComponentBuilder;
import builders.ViewModelComponentBuilder;

public final class ViewModelComponent implements ViewModelComponentEntry, ActivityRetainedComponentBuilder, ViewModelComponentBuilder, GeneratedComponent {
    public final AppComponent appComponent;
    public final ViewModelComponent self = this;
    public final Provider factoryProvider;

    /**
     * Creates one FactoryProvider per component, wrapped by SingleInstanceProvider.
     * FactoryProvider on its own builds a new factory on every get.
     */
    public ViewModelComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.factoryProvider = SingleInstanceProvider.of(new FactoryProvider());
    }
}
