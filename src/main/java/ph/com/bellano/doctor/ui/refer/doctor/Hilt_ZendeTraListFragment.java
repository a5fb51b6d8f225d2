/*
 * Connects the referral doctor list fragment to dependency injection and exposes a wrapped
 * context. Attaching through either onAttach overload creates the FragmentContextWrapper once and
 * then runs inject. inject reads the app component through the activity component and sets the
 * fragment's feature flags. getContext and the layout inflater both return contexts wrapped around
 * this fragment.
 */
package ph.com.bellano.doctor.ui.refer.doctor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import zendetra.ZendeTraListFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_ZendeTraListFragment extends BaseFragment {
    /**
     * Created lazily by createComponentManager and never reset here, so the first host context
     * seen is the one it wraps.
     */
    public FragmentContextWrapper componentManager;
    public boolean contextDisabled;
    public boolean injected = false;

    public Hilt_ZendeTraListFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentComponentManager = this.componentManager;
        // Guards against reuse of a fragment across activities: the existing wrapper's activity
        // must be the one now attaching. Otherwise IllegalStateException is thrown before anything
        // is rebuilt.
        Preconditions.checkState(fragmentComponentManager == null || FragmentComponentManager.findActivity(fragmentComponentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;

            ZendeTraListFragment fragment = (ZendeTraListFragment) this;

            ZendeTraListFragment_GeneratedInjector injector = (ZendeTraListFragment_GeneratedInjector) generatedComponent();
            ActivityComponentImpl activityComponent = (ActivityComponentImpl) injector;
            AppComponent appComponent = activityComponent.appComponent;

            fragment.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the fix-disabled flag is off.
        // Otherwise the wrapper is ensured and returned, even without a host context.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new FragmentContextWrapper, so inflated views get a
        // context tied to this fragment.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new FragmentContextWrapper(context, this);
            contextDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
