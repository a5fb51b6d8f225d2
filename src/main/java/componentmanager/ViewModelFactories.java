package componentmanager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.ActivityComponentImpl;
import app.di.ViewModelComponentBuilder;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The view model factory of a Hilt fragment: the @HiltViewModel classes of its activity's
 * component come from the app's graph, the others from the fragment's default factory.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        ActivityComponent activityComponent = ((ActivityComponentImpl) ((GeneratedComponentManager<?>) fragment).generatedComponent()).activityComponent;
        return new HiltViewModelFactory(activityComponent.viewModelClassNames(), delegateFactory,
                new ViewModelComponentBuilder(activityComponent.appComponent, activityComponent.viewModelComponent, 0));
    }
}
