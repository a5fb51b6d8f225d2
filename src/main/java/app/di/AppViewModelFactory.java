/*
 * Abstract ViewModel-scoped component type that also exposes Hilt's ViewModelFactoriesEntryPoint,
 * through which view model factories are obtained.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;


public abstract class AppViewModelFactory implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
