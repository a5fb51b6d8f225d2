/*
 * Connects the settings fragment to the dependency graph on attach and fills two fields.
 * featureFlagData comes from an app-level provider, and navigator is created by the activity
 * component. Attach runs super, then builds the FragmentContextWrapper once, then injects.
 * getContext and onGetLayoutInflater expose that wrapper in place of the host context. The final
 * hooks and the injected flag mean every attach path sets these fields exactly once, in this
 * order.
 */
package ph.com.bellano.doctor.ui.main.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponentImpl;

import settingsinject.SettingsFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_SettingsFragment extends BaseFragment {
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
        // Reads the wrapper before ensureComponentManager can create one. A null value means this
        // is the first attach, and the host check is skipped.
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

    public Hilt_SettingsFragment(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        // Both attach hooks lead here. The flag makes only the first call do work, even if both
        // hooks run for one attach.
        if (!injected) {
            injected = true;
            SettingsFragmentEntryPoint entryPoint = (SettingsFragmentEntryPoint) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            ActivityComponentImpl component = (ActivityComponentImpl) entryPoint;
            fragment.featureFlagData = (FeatureFlagData) component.appComponent.featureFlagDataProvider.get();
            // Unlike featureFlagData, this value is made by the activity component itself and is
            // not taken from one of the app component's providers.
            fragment.navigator = component.createTaggedHolder();
        }
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
