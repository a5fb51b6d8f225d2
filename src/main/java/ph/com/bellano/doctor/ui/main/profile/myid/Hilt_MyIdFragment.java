/*
 * Injects a feature-flag dependency into MyIdFragment as it attaches, and gives the fragment a
 * context and inflater wrapped in FragmentContextWrapper instances bound to it. Each onAttach
 * overload prepares the cached wrapper with initializeComponentContext and then calls inject.
 * inject assigns featureFlagData once, from the component behind generatedComponent(). After that,
 * getContext returns the wrapper rather than the host context, and onGetLayoutInflater clones the
 * host inflater onto a new wrapper.
 */
package ph.com.bellano.doctor.ui.main.profile.myid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import myid.MyIdFragmentEntryPoint;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_MyIdFragment extends BaseFragment {

    /**
     * Stays null until first initialization and is then reused for the instance's lifetime.
     */
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Prevents a second injection when attach runs through both overloads.
     */
    public boolean injected = false;

    public Hilt_MyIdFragment(int contentLayoutId) {
        // Hands the layout id on to BaseFragment unchanged.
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
        // Read ahead of initializeComponentContext so the check sees only a wrapper from an
        // earlier attach.
        FragmentContextWrapper wrapper = this.componentContext;
        // The condition holds on first attach, when no wrapper exists, or when FragmentComponentManager.b of the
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
            // Computed once alongside the wrapper and never refreshed; it is false until then.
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
        // Returns the same cached wrapper on every call once it exists, creating it here on the
        // first call.
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call gets its own wrapper around the inflater, independent of componentContext.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Marked before the lookup, so an exception from it is not retried on later calls.
            this.injected = true;
            // The casts assume an ActivityComponentImpl behind the entry point and MyIdFragment as
            // the concrete subclass, otherwise a ClassCastException is thrown; featureFlagData is
            // fetched from the app component's provider.
            MyIdFragmentEntryPoint entryPoint = (MyIdFragmentEntryPoint) (this.generatedComponent());
            ((MyIdFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) (entryPoint)).appComponent.featureFlagDataProvider.get();
        }
    }
}
