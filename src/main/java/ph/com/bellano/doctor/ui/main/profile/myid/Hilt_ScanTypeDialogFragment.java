/*
 * Injects a feature-flag dependency into ScanTypeDialogFragment on attach, and wraps its context
 * and inflater in FragmentContextWrapper instances tied to this dialog fragment. Either onAttach
 * overload sets up the cached wrapper before calling inject, which assigns featureFlagData once
 * from the component that generatedComponent() returns. getContext then yields the cached wrapper
 * in place of the host context. onGetLayoutInflater returns a clone of the host inflater built on
 * a new wrapper.
 */
package ph.com.bellano.doctor.ui.main.profile.myid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import profilemyid.ScanTypeDialogFragmentEntryPoint;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_ScanTypeDialogFragment extends BaseDialogFragment {

    /**
     * Lazily created by initializeComponentContext and held for the life of the instance.
     */
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Ensures the lookup in inject happens only once, whichever onAttach overload calls first.
     */
    public boolean injected = false;

    public Hilt_ScanTypeDialogFragment(int contentLayoutId) {
        // Passes the layout id through to BaseDialogFragment.
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before a wrapper could be created, so a repeated attach is compared with the
        // activity recorded earlier.
        FragmentContextWrapper wrapper = this.componentContext;
        // The condition holds on first attach, when no wrapper exists yet, or when FragmentComponentManager.b of the
        // existing wrapper is this same activity.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Tied to the base context at wrapper creation and kept afterwards; before that it is
            // false, so a detached getContext returns null.
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, the wrapped context is only handed out when the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        // Covers an attached fragment, or a detached one with the fix disabled, by returning the
        // cached wrapper.
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A separate wrapper is made on each call, so the cloned inflater does not share
        // componentContext.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set first, so a failing lookup below is not repeated by later calls.
            this.injected = true;
            // Both casts must hold, ActivityComponentImpl for the entry point and
            // ScanTypeDialogFragment for this instance, otherwise ClassCastException; the flag
            // data comes from the app component's provider.
            ScanTypeDialogFragmentEntryPoint entryPoint = (ScanTypeDialogFragmentEntryPoint) (this.generatedComponent());
            ((ScanTypeDialogFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) (entryPoint)).appComponent.featureFlagDataProvider.get();
        }
    }
}
