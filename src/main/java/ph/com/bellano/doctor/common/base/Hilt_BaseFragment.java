/*
 * Base for injected fragments: on attach it wraps the host context once and pulls feature flag
 * data from the app component into the BaseFragment subclass. generatedComponent() builds the
 * fragment component lazily under double-checked locking. inject() uses that component, and so
 * does view model creation, through the factory helper. getContext() returns the stored wrapper
 * rather than the raw context, and each inflater the fragment obtains is cloned into a new
 * wrapper.
 */
package ph.com.bellano.doctor.common.base;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.di.BaseFragmentEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import dagger.hilt.internal.Preconditions;

import componentmanager.ViewModelFactories;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean contextChecked;
    /**
     * The field is volatile so that a manager created under the lock is seen by threads that skip
     * the lock on the fast path.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Both steps do nothing here when super.onAttach(context) has already reached
        // onAttach(Activity) below, which ran them.
        inject();
    }

    public Hilt_BaseFragment() {
    }

    /**
     * Forwards the layout id so the framework inflates it as this fragment's view.
     */
    public Hilt_BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Reads super.getContext(), so it only gives a usable wrapper after the framework
            // attach; later calls keep the first wrapper.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextChecked = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set first, so even a failing lookup below is not repeated. The casts
            // that follow require the subclass to be BaseFragment.
            this.injected = true;
            ((BaseFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) ((BaseFragmentEntryPoint) generatedComponent())).appComponent.featureFlagDataProvider.get();
        }
    }
}
