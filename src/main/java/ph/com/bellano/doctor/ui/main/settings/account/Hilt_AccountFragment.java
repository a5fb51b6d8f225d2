/*
 * Connects the account settings fragment to the dependency graph and sets featureFlagData from the
 * app component when the fragment attaches. Each attach hook calls super, creates the
 * FragmentContextWrapper on the first pass only, and then runs the one-shot inject. The same
 * wrapper serves getContext. A fresh wrapper around the inflater is cloned in for layout
 * inflation. All these hooks are final.
 */
package ph.com.bellano.doctor.ui.main.settings.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponentImpl;

import app.hilt.account.AccountFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_AccountFragment extends BaseFragment {
    public FragmentContextWrapper componentContext;
    public boolean injected = false;
    public boolean contextFixDisabled;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so that super.getContext() is already the host context when
        // the wrapper below is built around it.
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = componentContext;
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not" + " be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no host and the context fix is enabled. In any
        // other case it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public Hilt_AccountFragment(@LayoutRes int layoutRes) {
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
            injected = true;
            AccountFragmentEntryPoint entryPoint = (AccountFragmentEntryPoint) generatedComponent();
            ((AccountFragment) this).featureFlagData =
                    (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }

    /**
     * The null check makes this idempotent. The first caller fixes both the wrapped context and
     * contextFixDisabled for the fragment's lifetime.
     */
    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
