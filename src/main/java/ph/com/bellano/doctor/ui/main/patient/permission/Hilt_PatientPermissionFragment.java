/*
 * Wires dependency injection into the lifecycle of the patient permission fragment. Either
 * onAttach overload builds a wrapped context once and then injects the feature flag data into the
 * PatientPermissionFragment subclass, but only on the first call. getContext and
 * onGetLayoutInflater hand out FragmentContextWrapper instances, so the fragment and its inflated
 * views see the wrapped context rather than the raw host. The componentManager, contextReady and
 * injected fields are set during attach and read by the other methods afterwards.
 */
package ph.com.bellano.doctor.ui.main.patient.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import patient.permission.support.PatientPermissionEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_PatientPermissionFragment extends BaseFragment {
    /**
     * Built lazily by ensureComponentManager and then reused; it stays null until a call finds a
     * base context to wrap.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Taken from ContextUtils when the wrapper is built; when true, getContext keeps returning the
     * wrapper even after the base context has gone null.
     */
    public boolean contextReady;
    /**
     * Lets both onAttach overloads call inject while the provider is read only once.
     */
    public boolean injected = false;

    public Hilt_PatientPermissionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedActivity = this.componentManager;
        // An existing wrapper must belong to this same activity; reattaching to a different one
        // fails the check, because the wrapper and injected values were built for the first.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // With no base context and no contextReady, callers get null just as super would, and no
        // wrapper is created around a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call around the inflater's context, so inflated views
        // resolve through it rather than the host.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the lookup, so a failure below is not retried by a later
            // attach.
            this.injected = true;
            PatientPermissionEntryPoint entryPoint = (PatientPermissionEntryPoint)this.generatedComponent();
            // The concrete fragment must be PatientPermissionFragment, or this cast throws
            // ClassCastException.
            PatientPermissionFragment fragment = (PatientPermissionFragment)this;
            // The value comes from the app component's feature flag provider, reached through the
            // activity component, and lands in the subclass field.
            fragment.featureFlagData = (FeatureFlagData)((ActivityComponentImpl)entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The wrapper keeps the base context seen on the first call; later attaches reuse it,
            // which is why onAttach(Activity) checks that the activity matches.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextReady = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
