package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import generated.GeneratedComponent;

import components.ViewModelFactoryComponent;

/**
 * Abstract type only. A concrete subclass must supply every member of all three interfaces.
 */
public abstract class AppViewModelFactory implements ViewModelFactoryComponent, HiltViewModelFactory.b_2, GeneratedComponent {
}
