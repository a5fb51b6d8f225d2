package ph.com.bellano.doctor.ui.main.appointment.cancel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.CookieManager;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;

import cancel.CancelConsultationDialogFragmentEntryPoint;

import compat.ContextUtils;

import components.ComponentContextWrapper;
import components.ComponentManagerHelper;

import app.di.AppComponent;
import di.FragmentComponent;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import app.view.ViewUtils;

/**
 * Gives CancelConsultationDialogFragment a component-backed context and sets its featureFlagData
 * once, on first attach.
 */
public abstract class Hilt_CancelConsultationDialogFragment extends BaseDialogFragment {
public ComponentContextWrapper componentManager;

public boolean componentContextReady;

public boolean injected = false;

public Hilt_CancelConsultationDialogFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
}

@Override
public final Context getContext() {
    // With no base context and no ready wrapper, this returns null. Otherwise it builds the
    // wrapper lazily and returns it in place of the plain context.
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
    // A second attach to a different activity would reuse the first wrapper; checkState fails in
    // that case.
    if (componentManager != null && ComponentManagerHelper.findActivity(componentManager) != activity) {
        validContext = false;
    } else {
        validContext = true;
    }

    ViewUtils.checkState(validContext,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    inject();
}

public final void initializeComponentManager() {
    // Only the first call builds the wrapper and records whether its context was ready.
    if (componentManager == null) {
        componentManager = new ComponentContextWrapper(super.getContext(), this);
        componentContextReady = ContextUtils.isContextReady(super.getContext());
    }

}

@Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment.
    return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
}

@Override
public final void inject() {
    if (!injected) {
        // The flag is set first so repeated onAttach calls skip the provider lookups.
        injected = true;
        CancelConsultationDialogFragmentEntryPoint entryPoint = (CancelConsultationDialogFragmentEntryPoint) this.generatedComponent();
        // The local is typed as BaseDialogFragment, so featureFlagData must be reachable from that
        // class.
        BaseDialogFragment fragment = (CancelConsultationDialogFragment) this;
        AppComponent appComponent = ((FragmentComponent) entryPoint).appComponent;
        fragment.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
        // Resolved from the provider, but the value is not kept.
        CookieManager cookieManager = (CookieManager) appComponent.cookieManagerProvider.get();
    }

}
}
