/*
 * Base for SplashFragment that sets up a context wrapper bound to the fragment and fills
 * SplashFragment's featureFlagData and helper from the activity component. Both onAttach overloads
 * create the wrapper first and then call inject, so the component is reachable before any field is
 * set. getContext and onGetLayoutInflater hand out wrapped contexts, so views inflated here see
 * the same component. The injected flag makes injection happen once per instance, even though both
 * attach paths call it.
 */
package ph.com.bellano.doctor.ui.landing.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

import contextfix.ContextUtils;

import componentmanager.FragmentContextWrapper;
import componentmanager.FragmentComponentManager;

import app.di.ActivityComponentImpl;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import splash.SplashFragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SplashFragment extends BaseFragment {
/**
 * Created lazily by initializeComponentManager and kept for the fragment's lifetime. It is
 * returned from getContext in place of the base context.
 */
public FragmentContextWrapper componentManager;

/**
 * Set from ContextUtils.isGetContextFixDisabled when the wrapper is created. When true, getContext
 * keeps returning the wrapper after the base context is gone.
 */
public boolean componentContextReady;

public boolean injected = false;

public Hilt_SplashFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
}

@Override
public final Context getContext() {
    // Returns null only when the base context is missing and the flag is false; otherwise it
    // ensures the wrapper exists and returns it.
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

@Override
public final void onAttach(Activity activity) {
    super.onAttach(activity);

    boolean validContext;
    // On first attach componentManager is still null, so the check passes. A later attach must
    // resolve to the same activity or checkState throws.
    if (componentManager != null && FragmentComponentManager.findActivity(componentManager) != activity) {
        validContext = false;
    } else {
        validContext = true;
    }

    Preconditions.checkState(validContext,
            "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
    initializeComponentManager();
    inject();
}

public final void initializeComponentManager() {
    if (componentManager == null) {
        // Uses super.getContext because the overridden getContext calls this method.
        componentManager = new FragmentContextWrapper(super.getContext(), this);
        componentContextReady = ContextUtils.isGetContextFixDisabled(super.getContext());
    }

}

@Override
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater _layoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // Builds a new wrapper around the inflater on every call rather than reusing componentManager.
    return _layoutInflater
            .cloneInContext(new FragmentContextWrapper(_layoutInflater, this));
}

@Override
public final void inject() {
    // The flag is set before resolving, so a second onAttach call skips this block.
    if (!injected) {
        injected = true;
        // The entry point is cast to ActivityComponentImpl to reach appComponent and
        // createTaggedHolder, so generatedComponent must return that concrete type.
        SplashFragmentEntryPoint _entryPoint = (SplashFragmentEntryPoint) this.generatedComponent();
        SplashFragment _fragment = (SplashFragment) this;
        ActivityComponentImpl _component = (ActivityComponentImpl) _entryPoint;
        _fragment.featureFlagData = (FeatureFlagData) _component.appComponent.featureFlagDataProvider.get();
        _fragment.helper = _component.createTaggedHolder();
    }

}
}
