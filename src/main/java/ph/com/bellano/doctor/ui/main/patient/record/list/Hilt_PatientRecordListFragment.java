/*
 * Wires dependency injection into the lifecycle of the patient record list fragment. Attaching,
 * through either onAttach overload, builds one FragmentContextWrapper around the base context and
 * then sets the subclass's featureFlagData field from the app component, only on the first attach.
 * getContext returns that wrapper, and onGetLayoutInflater clones the inflater into a new wrapper,
 * so the fragment and its views resolve through wrapped contexts. The three fields hold state
 * shared between these methods.
 */
package ph.com.bellano.doctor.ui.main.patient.record.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import patientrecord.list.flows.PatientRecordListEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_PatientRecordListFragment extends BaseFragment {
    /**
     * Created once by ensureComponentManager when a base context is available, then reused.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Comes from ContextUtils at wrapper creation; true makes getContext keep returning the
     * wrapper after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Keeps injection to one run although both onAttach overloads call inject.
     */
    public boolean injected = false;

    public Hilt_PatientRecordListFragment(int contentLayoutId) {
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
        // Refuses a reattach to an activity other than the one inside the existing wrapper, since
        // injected state was built for that first activity.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final Context getContext() {
        // Null is returned while there is no base context unless contextReady is set, and no
        // wrapper is built around null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per call from the inflater's own context, so inflated views see
        // the wrapper.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Flag first, lookup second: if the lookup throws, later attaches will not try again.
            this.injected = true;
            PatientRecordListEntryPoint entryPoint = (PatientRecordListEntryPoint)this.generatedComponent();
            // The runtime class must be PatientRecordListFragment, or ClassCastException is
            // thrown.
            PatientRecordListFragment fragment = (PatientRecordListFragment)this;
            // Value fetched from the app component's feature flag provider through the activity
            // component and stored in the subclass field.
            fragment.featureFlagData = (FeatureFlagData)((ActivityComponentImpl)entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Captures the base context of the first call; later calls keep this wrapper, hence
            // the activity check in onAttach(Activity).
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextReady = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
