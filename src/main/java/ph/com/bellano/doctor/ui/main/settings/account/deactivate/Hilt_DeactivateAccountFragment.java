/*
 * Prepares the deactivate-account fragment by attaching it to the activity's dependency graph. The
 * entry point it receives is treated as the activity component. The app component supplies the
 * feature flags, and the activity component's createTaggedHolder supplies the UI helper. A single
 * FragmentContextWrapper, created lazily on attach, is what getContext returns. A separate wrapper
 * is made around each inflater.
 */
package ph.com.bellano.doctor.ui.main.settings.account.deactivate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import deactivateinject.DeactivateAccountFragmentEntryPoint;

import app.di.ActivityComponentImpl;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

/**
 * Attach resolves the component and fills featureFlagData and uiHelper; the hooks are
 * final so subclasses keep that order.
 */
public abstract class Hilt_DeactivateAccountFragment extends BaseFragment {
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
        FragmentContextWrapper componentManager = componentContext;
        // A wrapper left over from an earlier attach must point at this same activity. Otherwise
        // the check stops with the given message.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not" + " be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // While detached, with the fix left on, no wrapper is made and callers get null. With the
        // fix disabled, the wrapper is built even if the host context is null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public Hilt_DeactivateAccountFragment(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Setting the flag first means a second attach hook finds it true and skips the
            // lookups.
            injected = true;
            DeactivateAccountFragmentEntryPoint entryPoint = (DeactivateAccountFragmentEntryPoint) generatedComponent();
            DeactivateAccountFragment fragment = (DeactivateAccountFragment) this;
            ActivityComponentImpl component = (ActivityComponentImpl) entryPoint;
            fragment.featureFlagData = (FeatureFlagData) component.appComponent.featureFlagDataProvider.get();
            // This helper comes from the activity component, not from an app-level provider as
            // featureFlagData does.
            fragment.uiHelper = component.createTaggedHolder();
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
