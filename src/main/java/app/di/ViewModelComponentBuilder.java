/*
 * Hilt's view-model factory uses this builder to make a component. The two setters record the
 * saved-state handle and lifecycle and return this, so the calls chain before build. build then
 * wraps the shared app and view-model components in an AppComponentImpl.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds the component HiltViewModelFactory asks for each time it creates a view model: an
 * AppComponentImpl, whose map hands out the app's view models.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponent appComponent;
    private final ViewModelComponent viewModelComponent;
    private final int kind;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(AppComponent appComponent, ViewModelComponent viewModelComponent, int kind) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.kind = kind;
    }

    /**
     * Returning this lets the setter calls chain before build.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        // Each build makes a new AppComponentImpl, but every one holds the same appComponent and
        // viewModelComponent references.
        return new AppComponentImpl(appComponent, viewModelComponent);
    }
}
