/*
 * Fragment base that supplies featureFlagData to the AttendanceHistoryFragment subclass when the
 * fragment attaches. Both onAttach overloads build the FragmentContextWrapper on demand and then
 * call inject, which is guarded to run once. The wrapper is what getContext returns, and
 * onGetLayoutInflater clones the inflater into a new wrapper, so layout inflation uses the
 * fragment-aware context.
 */
package ph.com.bellano.doctor.ui.main.attendance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import attendance.AttendanceHistoryEntryPoint;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_AttendanceHistoryFragment extends BaseFragment {
    public boolean contextAvailable;
    public boolean injected = false;
    public FragmentContextWrapper componentManager = null;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean valid = true;
        FragmentContextWrapper fragmentComponentManager = this.componentManager;
        // No wrapper yet means a first attach and the check passes. Otherwise the wrapper's
        // activity must match the attaching activity, or checkState throws IllegalStateException.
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
            // Taken once when the wrapper is built; getContext uses it to decide whether to answer
            // with no host context.
            this.contextAvailable = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null instead of creating a
        // wrapper.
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

    public Hilt_AttendanceHistoryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Flipped before the lookup, so a second attach, or a lookup that threw, is not
            // injected again.
            this.injected = true;
            AttendanceHistoryEntryPoint entryPoint = (AttendanceHistoryEntryPoint) generatedComponent();
            ((AttendanceHistoryFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }
}
