/*
 * Base for AppointmentDetailFragment that wraps the fragment's context in a FragmentContextWrapper
 * bound to it and injects featureFlagData from the app component once. Either onAttach overload
 * builds the wrapper and then calls inject, so the component is available when the lookup runs.
 * getContext returns the wrapper, and the layout inflater is cloned onto a new wrapper, so
 * inflated views use the component's context. componentContextReady, captured when the wrapper is
 * made, lets getContext keep answering after the base context is gone, and injected limits
 * injection to one run.
 */
package ph.com.bellano.doctor.ui.main.appointment.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;

import contextfix.ContextUtils;

import componentmanager.FragmentContextWrapper;
import componentmanager.FragmentComponentManager;

import detail.AppointmentDetailFragmentEntryPoint;

import app.di.ActivityComponentImpl;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AppointmentDetailFragment extends BaseFragment {
/**
 * Created on first need by initializeComponentManager and returned from getContext from then on.
 */
public FragmentContextWrapper componentManager;

/**
 * Fixed at wrapper creation from ContextUtils.isGetContextFixDisabled.
 */
public boolean componentContextReady;

public boolean injected = false;

public Hilt_AppointmentDetailFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
}

@Override
public final Context getContext() {
    // Without a base context and with the flag false, callers get null instead of the wrapper.
    if (super.getContext() == null && !componentContextReady) {
        return null;
    } else {
        initializeComponentManager();
        return componentManager;
    }
}

@Override
public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentManager();
    inject();
}

/**
 * Rejects a re-attach to a different activity. A first attach passes because componentManager is
 * still null.
 */
@CallSuper
@Override
public final void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean validContext;
    if (componentManager != null && FragmentComponentManager.findActivity(componentManager) != activity) {
        validContext = false;
    } else {
        validContext = true;
    }

    Preconditions.checkState(validContext,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    inject();
}

public final void initializeComponentManager() {
    // Builds the wrapper only once. super.getContext is used because the overridden getContext
    // calls this method.
    if (componentManager == null) {
        componentManager = new FragmentContextWrapper(super.getContext(), this);
        componentContextReady = ContextUtils.isGetContextFixDisabled(super.getContext());
    }

}

@Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call gets a fresh wrapper around the inflater, independent of componentManager.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
}

@Override
public final void inject() {
    // The flag is set before the lookup, so the second attach path skips it.
    if (!injected) {
        injected = true;
        // The entry point must be an ActivityComponentImpl, because the next step casts it to
        // reach appComponent's featureFlagDataProvider.
        AppointmentDetailFragmentEntryPoint entryPoint = (AppointmentDetailFragmentEntryPoint) this.generatedComponent();
        ((AppointmentDetailFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
    }

}
}
