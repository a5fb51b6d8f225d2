/*
 * Injects a feature-flag dependency into ProfileLegacyFragment on attach, and wraps the fragment's
 * context and inflater in FragmentContextWrapper instances bound to it. Both onAttach overloads
 * run initializeComponentContext before inject, so the wrapper exists before injection. inject
 * pulls featureFlagData once from the component given by generatedComponent(). getContext then
 * returns the cached wrapper in place of the host context, and onGetLayoutInflater hands back a
 * clone of the host inflater built on a new wrapper.
 */
package ph.com.bellano.doctor.ui.main.profile.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import profileinfo.ProfileLegacyFragmentEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_ProfileLegacyFragment extends BaseFragment {

    /**
     * Created lazily and then reused, so every getContext call after the first returns the same
     * object.
     */
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Makes inject idempotent, since attach can reach it more than once.
     */
    public boolean injected = false;

    public Hilt_ProfileLegacyFragment(int contentLayoutId) {
        // Forwards the layout id unchanged to BaseFragment.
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
        // Taken before any new wrapper is made, so a re-attach compares against the activity of
        // the earlier wrapper.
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
            // Evaluated together with the wrapper on first creation only, so later changes to the
            // base context do not alter it.
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, the wrapped context is only handed out when the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // The early return above covers a detached fragment with the fix enabled; every other case
        // gets the cached wrapper, created here if still missing.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, separate from componentContext, becomes the context of the
        // cloned inflater.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Flipped before the lookup, so a lookup that throws is not attempted again.
            this.injected = true;
            // The casts need an ActivityComponentImpl behind the entry point and a
            // ProfileLegacyFragment as the concrete class, otherwise ClassCastException; the value
            // comes from the app component's featureFlagDataProvider.
            ProfileLegacyFragmentEntryPoint entryPoint = (ProfileLegacyFragmentEntryPoint) (this.generatedComponent());
            ((ProfileLegacyFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) (entryPoint)).appComponent.featureFlagDataProvider.get();
        }
    }
}
