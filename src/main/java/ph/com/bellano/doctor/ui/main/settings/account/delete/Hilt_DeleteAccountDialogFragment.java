/*
 * Connects the delete-account dialog to the dependency graph when it attaches, and sets
 * featureFlagData through its BaseDialogFragment type. Each attach hook calls super, then builds
 * the FragmentContextWrapper on first use, and then injects once. getContext returns that wrapper,
 * and onGetLayoutInflater returns an inflater cloned around a new wrapper. During injection the
 * app component is read once and then serves both provider lookups.
 */
package ph.com.bellano.doctor.ui.main.settings.account.delete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.CookieManager;

import androidx.annotation.LayoutRes;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import deleteaccount.DeleteAccountDialogFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_DeleteAccountDialogFragment extends BaseDialogFragment {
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
        // The existing wrapper, if there is one, is captured before ensureComponentManager runs.
        // This lets the check compare a previous host with the activity now attaching.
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

    public Hilt_DeleteAccountDialogFragment(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            DeleteAccountDialogFragmentEntryPoint entryPoint =
                    (DeleteAccountDialogFragmentEntryPoint) generatedComponent();
            // The cast result is held as BaseDialogFragment, so featureFlagData is written through
            // the base type's field.
            BaseDialogFragment fragment = (DeleteAccountDialogFragment) this;
            // The app component is taken from the entry point, cast to the activity component, and
            // kept in a local. Both providers below are read from it.
            AppComponent appComponent = ((ActivityComponentImpl) entryPoint).appComponent;
            fragment.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
            // The cookie manager is resolved but not stored.
            CookieManager manager = (CookieManager) appComponent.cookieManagerProvider.get();
        }
    }

    public final void ensureComponentManager() {
        // Later calls return at once, so the wrapper and contextFixDisabled keep the values from
        // the first call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
