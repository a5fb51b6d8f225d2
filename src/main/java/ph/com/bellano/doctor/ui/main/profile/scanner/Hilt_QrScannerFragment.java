/*
 * Base for the QR scanner fragment that fills in its injected fields during attach. On either
 * onAttach overload it ensures a context wrapper exists and then injects the feature flag object
 * from the activity component into the QrScannerFragment subclass. componentManager,
 * hasHiltContext and injected are set on the first attach and kept afterwards. getContext returns
 * that wrapper, and inflaters are cloned onto a new wrapper so views see this fragment's context.
 */
package ph.com.bellano.doctor.ui.main.profile.scanner;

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

import qrscanner.QrScannerFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_QrScannerFragment extends BaseFragment {
  public boolean injected = false;

  public Hilt_QrScannerFragment(int contentLayoutId) {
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
    // Runs after the activity check, so a second attach to another activity fails before the
    // existing wrapper could be reused.
    ensureComponentManager();
    inject();
  }

  public FragmentContextWrapper componentManager;

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      // Taken from the raw host context when the wrapper is first built and not updated on later
      // calls.
      hasHiltContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  public boolean hasHiltContext;

  @Override
  public final Context getContext() {
    // With no host context the method returns null unless hasHiltContext was set true; in that
    // case it still hands back the wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // Each inflation request gets its own wrapper around the inflater, tied to this fragment.
     return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

  @Override
  public final void inject() {
    // Guards against a second injection when both onAttach variants run for one attach.
    if (!injected) {
      injected = true;
      // Fields injection
      QrScannerFragmentEntryPoint entryPoint = (QrScannerFragmentEntryPoint) generatedComponent();
      ((QrScannerFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
    }
  }
}
