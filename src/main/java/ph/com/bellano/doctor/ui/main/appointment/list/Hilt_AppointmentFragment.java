/*
 * Prepares the appointment list fragment for Hilt injection by wrapping its context and setting
 * featureFlagData from the app component. Both onAttach overloads call initializeComponentManager
 * and then inject, in that order, and each step is guarded so only its first run has an effect.
 * getContext hands out the shared wrapper instead of the raw base context once one exists. The
 * casts in inject fail unless generatedComponent() returns an AppointmentFragmentEntryPoint that
 * is also an ActivityComponentImpl, and unless this object is an AppointmentFragment.
 */
package ph.com.bellano.doctor.ui.main.appointment.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import appointment.AppointmentFragmentEntryPoint;

import componentmanager.FragmentContextWrapper;
import componentmanager.FragmentComponentManager;

import contextfix.ContextUtils;

import app.di.ActivityComponentImpl;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AppointmentFragment extends BaseFragment {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContext;
    public boolean injected = false;

    public Hilt_AppointmentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // The check passes when no wrapper exists yet, or when the wrapper's activity is the very
        // instance being attached. Any other activity makes the state check fail with its message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is missing and the flag is false. Otherwise it
        // ensures the wrapper exists and returns it, never the base context itself.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new FragmentContextWrapper(inflater, this)
        );
    }

    public final void initializeComponentManager() {
        // The null check makes this run once per instance. disableGetContext is read from the same
        // base context used to build the wrapper, and getContext consults it afterwards.
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Marking first means that when both attach overloads run on one attach, the second
            // call skips the provider lookup.
            injected = true;
            AppointmentFragmentEntryPoint entryPoint = (AppointmentFragmentEntryPoint) generatedComponent();
            AppointmentFragment appointmentFragment = (AppointmentFragment) this;
            appointmentFragment.featureFlagData = (FeatureFlagData)
                    ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }
}
