/*
 * Adds dependency injection to bottom sheet dialog fragments. On attach it wraps the host context
 * once, then copies the feature flag data from the app component into the
 * BaseBottomSheetDialogFragment subclass. The wrapper stored in componentManager is what
 * getContext() returns, and a fresh wrapper goes on every layout inflater. The fragment's own
 * component is made lazily in generatedComponent(), which inject() and the view model factory both
 * rely on. Because androidx's onAttach(Context) calls onAttach(Activity), both overloads run init
 * and inject, and their once-only guards keep the work to a single run.
 */
package ph.com.bellano.doctor.common.base;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di.ActivityComponentImpl;
import app.di.BaseBottomSheetEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import dagger.hilt.internal.Preconditions;

import componentmanager.ViewModelFactories;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public Hilt_BaseBottomSheetDialogFragment() {
        super();
    }

    /**
     * Passes the content layout id to the base so that it is inflated as the fragment's view.
     */
    public Hilt_BaseBottomSheetDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public FragmentContextWrapper componentManager;
    /**
     * Holds the result of isGetContextFixDisabled, read once. When true, getContext() keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity,
        // as happens with a fragment kept across re-creation.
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
            // This must run after super.onAttach, because super.getContext() is only set by then.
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
            ((BaseBottomSheetDialogFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) ((BaseBottomSheetEntryPoint) generatedComponent())).appComponent.featureFlagDataProvider.get();
        }
    }
}
