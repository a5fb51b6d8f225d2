/*
 * Prepares the main appointment fragment for Hilt injection, and it has the most dependencies of
 * these fragments. After the wrapper is built on attach, inject sets four fields on the
 * AppointmentMainFragment subclass. featureFlagData, workManager and eventTracker come from app
 * component providers, and appSettingsProvider is constructed from the activity component's
 * activity. The componentManager and injected fields keep each setup step to its first run,
 * whichever onAttach overload triggers it. Every field is read through a cast of
 * generatedComponent() to both AppointmentMainEntryPoint and ActivityComponentImpl.
 */
package ph.com.bellano.doctor.ui.main.appointment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.work.WorkManager;

import app.appointment2.AppointmentMainEntryPoint;

import componentmanager.FragmentContextWrapper;
import componentmanager.FragmentComponentManager;

import contextfix.ContextUtils;

import app.di.ActivityComponentImpl;

import app.feature.FeatureManager;

import app.common.api.FeatureFlagData;

import navigation.DeeplinkNavigator;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AppointmentMainFragment extends BaseFragment {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContext;
    public boolean injected = false;

    public Hilt_AppointmentMainFragment(int contentLayoutId) {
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
        // The check passes only when no wrapper has been built or the existing wrapper leads back
        // to this same activity. Otherwise it fails with the message.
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
        // Until the first attach, disableGetContext is false. A missing base context therefore
        // makes this return null instead of a wrapper.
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
        if (componentManager == null) {
            // Built once and then kept. The flag is read from the same base context that the
            // wrapper wraps.
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before the four assignments, so the second attach overload does not fetch or
            // construct them again.
            injected = true;
            AppointmentMainEntryPoint entryPoint = (AppointmentMainEntryPoint) generatedComponent();
            AppointmentMainFragment appointmentMainFragment = (AppointmentMainFragment) this;
            appointmentMainFragment.featureFlagData = (FeatureFlagData)
                    ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
            // Like featureFlagData, this is taken from the app component through its provider's
            // get().
            appointmentMainFragment.workManager = (WorkManager)
                    ((ActivityComponentImpl) entryPoint).appComponent.workManagerProvider.get();
            // Unlike the other three fields, this one is not read from a provider. A new
            // DeeplinkNavigator is built on each injection from the host activity held in the
            // activity component, with the fixed argument 6.
            appointmentMainFragment.appSettingsProvider = new DeeplinkNavigator(
                    ((ActivityComponentImpl) entryPoint).activityComponent.activity, 6);
            // The value comes from featureManagerProvider and is cast to FeatureManager before
            // being stored in eventTracker.
            appointmentMainFragment.eventTracker = (FeatureManager)
                    ((ActivityComponentImpl) entryPoint).appComponent.featureManagerProvider.get();
        }
    }
}
