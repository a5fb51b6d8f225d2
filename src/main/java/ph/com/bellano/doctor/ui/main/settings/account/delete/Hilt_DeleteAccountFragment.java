/*
 * Connects the delete-account fragment to the dependency graph on attach and copies
 * featureFlagData from the app component's provider. Attach hooks call super, then create the
 * FragmentContextWrapper on first use, then call inject, which works only once. getContext returns
 * that wrapper while the fragment has a host or the context fix is disabled. The layout inflater
 * is cloned around its own wrapper. The final methods keep subclasses from changing this sequence.
 */
package ph.com.bellano.doctor.ui.main.settings.account.delete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponentImpl;

import deleteaccount.DeleteAccountFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_DeleteAccountFragment extends BaseFragment {
    public FragmentContextWrapper componentContext;
    public boolean injected = false;
    public boolean contextFixDisabled;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The current wrapper is null on a first attach, which passes the check. On a repeat
        // attach, its activity must match the activity argument.
        FragmentContextWrapper componentManager = componentContext;
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not" + " be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Example: before onAttach, super.getContext() is null and contextFixDisabled still holds
        // its default of false, so this returns null without creating a wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public Hilt_DeleteAccountFragment(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater just obtained in a new wrapper. It does not reuse
        // componentContext, so views inflated for this fragment resolve the fragment-scoped
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            DeleteAccountFragmentEntryPoint entryPoint = (DeleteAccountFragmentEntryPoint) generatedComponent();
            ((DeleteAccountFragment) this).featureFlagData =
                    (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
