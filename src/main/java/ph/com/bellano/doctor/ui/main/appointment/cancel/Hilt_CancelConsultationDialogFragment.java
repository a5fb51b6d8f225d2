/*
 * Base for CancelConsultationDialogFragment that wraps its context in a FragmentContextWrapper
 * bound to the fragment and injects featureFlagData once. Both onAttach overloads create the
 * wrapper before calling inject. getContext returns that wrapper, and the layout inflater is
 * cloned onto a fresh wrapper, so dialog views are inflated against the component.
 * componentContextReady decides whether getContext may return the wrapper after the base context
 * has gone, and injected keeps the provider lookups from repeating.
 */
package ph.com.bellano.doctor.ui.main.appointment.cancel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.CookieManager;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;

import cancel.CancelConsultationDialogFragmentEntryPoint;

import contextfix.ContextUtils;

import componentmanager.FragmentContextWrapper;
import componentmanager.FragmentComponentManager;

import app.di.AppComponent;
import app.di.ActivityComponentImpl;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CancelConsultationDialogFragment extends BaseDialogFragment {
/**
 * Built once by initializeComponentManager and reused for every later getContext call.
 */
public FragmentContextWrapper componentManager;

/**
 * Captured from ContextUtils.isGetContextFixDisabled at wrapper creation and not changed
 * afterwards.
 */
public boolean componentContextReady;

public boolean injected = false;

public Hilt_CancelConsultationDialogFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
}

@Override
public final Context getContext() {
    // Null is returned only while there is no base context and the flag is false.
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

@CallSuper
@Override
public final void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean validContext;
    // The first attach always passes because componentManager is still null at that point.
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
    if (componentManager == null) {
        // Calls super.getContext directly, since the overridden getContext calls back into this
        // method.
        componentManager = new FragmentContextWrapper(super.getContext(), this);
        componentContextReady = ContextUtils.isGetContextFixDisabled(super.getContext());
    }

}

@Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made per inflater request, separate from componentManager.
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
}

@Override
public final void inject() {
    // The flag is set before the lookups, so the second onAttach path does nothing.
    if (!injected) {
        injected = true;
        CancelConsultationDialogFragmentEntryPoint entryPoint = (CancelConsultationDialogFragmentEntryPoint) this.generatedComponent();
        // Held as BaseDialogFragment, so featureFlagData here is the field declared on
        // BaseDialogFragment.
        BaseDialogFragment fragment = (CancelConsultationDialogFragment) this;
        AppComponent appComponent = ((ActivityComponentImpl) entryPoint).appComponent;
        fragment.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
        // Resolved from the provider, but the value is not kept.
        CookieManager cookieManager = (CookieManager) appComponent.cookieManagerProvider.get();
    }

}
}
