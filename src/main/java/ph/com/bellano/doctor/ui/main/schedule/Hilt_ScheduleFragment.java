/*
 * Connects a schedule fragment to the dependency graph when it attaches, and fills its
 * featureFlagData field from the app component. Each attach hook calls super first. It then builds
 * one FragmentContextWrapper around the host context and injects. The null check on
 * componentContext and the injected flag make repeated attach calls harmless. getContext and the
 * layout inflater return the wrapper instead of the raw host context. Because the hooks are final,
 * subclasses cannot change this order.
 */
package ph.com.bellano.doctor.ui.main.schedule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponentImpl;

import app.schedule.ui.ScheduleFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_ScheduleFragment extends BaseFragment {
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
        // If the fragment already has a wrapper, its activity must be the one now attaching. If
        // the same instance is reattached to a different host, the check fails with the given
        // message.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not" + " be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null. Unless the context fix is disabled, this returns
        // null and does not build a wrapper around a missing context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public Hilt_ScheduleFragment(@LayoutRes int layoutRes) {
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
            ScheduleFragmentEntryPoint entryPoint = (ScheduleFragmentEntryPoint) generatedComponent();
            ((ScheduleFragment) this).featureFlagData =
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
