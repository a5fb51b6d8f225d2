/*
 * Fragment base that injects featureFlagData into the CalendarFragment subclass as the fragment
 * attaches. Either onAttach overload first ensures a FragmentContextWrapper exists, then calls
 * inject, which runs once per instance. getContext returns the wrapper, and onGetLayoutInflater
 * clones the inflater into a fresh wrapper, so the calendar's views inflate with the
 * fragment-aware context.
 */
package ph.com.bellano.doctor.ui.main.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import app.calendar2.CalendarEntryPoint;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_CalendarFragment extends BaseFragment {
    public boolean contextAvailable;
    public boolean injected = false;
    public FragmentContextWrapper componentManager = null;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean valid = true;
        FragmentContextWrapper fragmentComponentManager = this.componentManager;
        // The first attach passes since no wrapper exists. Later, the wrapper's activity must be
        // the attaching activity, or checkState throws IllegalStateException.
        if (!(fragmentComponentManager == null || FragmentComponentManager.findActivity(fragmentComponentManager) == activity)) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            // Recorded only at wrapper creation; getContext consults it when the host context has
            // become null.
            this.contextAvailable = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null with no wrapper created when the host context is gone and the flag is
        // false.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(new FragmentContextWrapper(superLayoutInflater, this));
    }

    public Hilt_CalendarFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set ahead of the lookup, so later attaches skip injection and a failed lookup is not
            // retried.
            this.injected = true;
            CalendarEntryPoint entryPoint = (CalendarEntryPoint) generatedComponent();
            ((CalendarFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }
}
