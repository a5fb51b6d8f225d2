/*
 * Connects a schedule time picker dialog to the dependency graph on attach, and sets its
 * featureFlagData from the app component's provider. The attach hooks run super, then
 * ensureComponentManager, then inject, so the wrapper is built from the live host context before
 * any lookup. The wrapper is created once and reused. It is the context that getContext and the
 * cloned layout inflater hand to the dialog and its views. The injected flag limits field
 * injection to the first attach.
 */
package ph.com.bellano.doctor.ui.main.schedule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponentImpl;

import scheduleinject.ScheduleTimePickerDialogFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_ScheduleTimePickerDialogFragment extends BaseDialogFragment {
    public FragmentContextWrapper componentContext;
    public boolean injected = false;
    public boolean contextFixDisabled;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = componentContext;
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not" + " be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public Hilt_ScheduleTimePickerDialogFragment(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's configuration but swaps in a fragment wrapper, so views
        // inflated for this dialog see the fragment-scoped context and not the bare activity.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ScheduleTimePickerDialogFragmentEntryPoint entryPoint =
                    (ScheduleTimePickerDialogFragmentEntryPoint) generatedComponent();
            ((ScheduleTimePickerDialogFragment) this).featureFlagData =
                    (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            // This flag is read only when the wrapper is first built. Later getContext calls keep
            // that first answer, even after the fragment detaches.
            contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
