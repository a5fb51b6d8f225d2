/*
 * Base for the QR fragment that wires up its dependencies when it attaches. Both onAttach
 * overloads create the context wrapper if needed and then call inject. inject runs once: it takes
 * the feature flag object from the activity component and stores it on the MyQrFragment subclass.
 * getContext and onGetLayoutInflater return wrapped contexts instead of the host's own.
 */
package ph.com.bellano.doctor.ui.main.profile.myqr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import contextfix.ContextUtils;

import app.di.ActivityComponentImpl;

import app.common.api.FeatureFlagData;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

import myqr.MyQrFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_MyQrFragment extends BaseFragment {
  public boolean injected = false;

  public Hilt_MyQrFragment(int contentLayoutId) {
      super(contentLayoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check for componentManager.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // A wrapper from an earlier attach is kept, so reattaching to the same activity reuses it
    // instead of building a new one.
    ensureComponentManager();
    inject();
  }

  public FragmentContextWrapper componentManager;

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      // Computed once from the host context, at the moment the wrapper is made; getContext later
      // uses it to decide what to return once the host context is gone.
      hasHiltContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  public boolean hasHiltContext;

  @Override
  public final Context getContext() {
    // Null is returned only when the fragment has no host context and hasHiltContext is false;
    // otherwise the wrapper is returned, created here if onAttach has not run yet.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // A fresh wrapper is built on each call, not the shared componentManager, but it is bound to
     // this same fragment.
     return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

  @Override
  public final void inject() {
    // The flag is set before the lookup, so both onAttach overloads can call inject and the field
    // is filled only once.
    if (!injected) {
      injected = true;
      // Fields injection
      MyQrFragmentEntryPoint entryPoint = (MyQrFragmentEntryPoint) generatedComponent();
      ((MyQrFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
    }
  }
}
