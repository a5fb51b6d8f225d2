/*
 * Wires dependency injection into the lifecycle of the patient record details fragment. Either
 * onAttach overload first makes sure one FragmentContextWrapper exists, then injects the feature
 * flag data into the PatientRecordDetailsFragment subclass, guarded so it runs only once.
 * getContext and onGetLayoutInflater return wrapped contexts, so code and views inside the
 * fragment see the wrapper instead of the host. The componentManager, contextReady and injected
 * fields carry state from attach to every later call.
 */
package ph.com.bellano.doctor.ui.main.patient.record.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import recorddetails.PatientRecordDetailsFragmentEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_PatientRecordDetailsFragment extends BaseFragment {
    /**
     * Null until ensureComponentManager first runs with a base context; after that the same
     * wrapper is returned for the fragment's lifetime.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Read from ContextUtils when the wrapper is built; true lets getContext still hand out the
     * wrapper once the base context is null.
     */
    public boolean contextReady;
    /**
     * Both attach overloads call inject, and this flag keeps the injection to the first one.
     */
    public boolean injected = false;

    public Hilt_PatientRecordDetailsFragment(int contentLayoutId) {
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
        // A second attach is allowed only to the activity the existing wrapper already holds; a
        // different activity fails here instead of reusing values built for the old one.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // No base context and contextReady false means null is returned without building a wrapper
        // around null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater's context in a new wrapper, and inflated views get that
        // wrapper as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Marked before the provider call, so an exception below leaves injection skipped on
            // later attaches.
            this.injected = true;
            PatientRecordDetailsFragmentEntryPoint entryPoint = (PatientRecordDetailsFragmentEntryPoint)this.generatedComponent();
            // Succeeds only when the runtime class is PatientRecordDetailsFragment; otherwise
            // ClassCastException.
            PatientRecordDetailsFragment fragment = (PatientRecordDetailsFragment)this;
            // Pulls the value from the app component's feature flag provider via the activity
            // component and stores it in the subclass field.
            fragment.featureFlagData = (FeatureFlagData)((ActivityComponentImpl)entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built from whatever base context exists on the first call; that wrapper is kept,
            // which is why onAttach(Activity) compares activities.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextReady = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
