package ph.com.bellano.doctor.ui.clinicalnote.confirmation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import elnero.ElneRoEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

/**
 * Only ElneRoDialogFragment may extend this class, because inject() casts this to that
 * type. Any other subclass throws ClassCastException on attach.
 */
public abstract class Hilt_ElneRoDialogFragment extends BaseDialogFragment {

    /** Context wrapper around super's Context, created lazily. */
    public FragmentContextWrapper componentManager;

    /** When set, getContext() returns the wrapper even while super's Context is null. */
    public boolean disableGetContextFallback;

    /** Whether the Hilt injection of the fragment has been initialized. */
    public boolean injected = false;

    public Hilt_ElneRoDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Hilt fragments are injected once {@code onAttach()} is called.
     */
    @Override
    public final void onAttach(Context context) {
        // Both attach callbacks may run for one attach. The injected flag keeps the field
        // assignment to a single run.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        // The check must come before ensureComponentManager(). The first half of the condition
        // holds only while componentManager is still null, which is the case on the first attach.
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before the provider is resolved. If get() throws, later calls do not
            // retry the injection.
            injected = true;
            ElneRoEntryPoint entryPoint = (ElneRoEntryPoint) generatedComponent();
            ((ElneRoDialogFragment) this).featureFlagData =
                    (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFallback = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
