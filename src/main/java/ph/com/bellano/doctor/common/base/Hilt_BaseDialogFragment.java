/*
 * Gives dialog fragments the same injection setup as the other fragment bases: a context wrapper
 * made once after attach, a lazily built fragment component, and a feature flag object copied into
 * the BaseDialogFragment subclass. componentManager holds the wrapper, not the component manager.
 * getContext() hands that wrapper out, while onGetLayoutInflater() clones the inflater into a new
 * wrapper on each call. Both onAttach overloads call initComponentManager() then inject(). Because
 * androidx routes onAttach(Context) through onAttach(Activity), the null check and the injected
 * flag keep each step to one run.
 */
package ph.com.bellano.doctor.common.base;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.di.BaseDialogFragmentEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import dagger.hilt.internal.Preconditions;

import componentmanager.ViewModelFactories;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_BaseDialogFragment extends DialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean contextChecked;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * The flag is set before the provider call, so a provider exception leaves the field unset and
     * inject() will not retry.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    public Hilt_BaseDialogFragment() {
    }

    public Hilt_BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // A wrapper from an earlier attach must point to this same activity; otherwise this throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null once detached, unless the context fix is disabled, in which case the stored
        // wrapper is returned.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the fragment factory helper build view models through this fragment's component,
        // with the framework's factory passed along.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so threads calling generatedComponent() concurrently share
        // one manager.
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
            this.injected = true;
            ((BaseDialogFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) ((BaseDialogFragmentEntryPoint) generatedComponent())).appComponent.featureFlagDataProvider.get();
        }
    }
}
