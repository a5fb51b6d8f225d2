/*
 * Base for the referral detail fragment that injects its feature flag object when it attaches.
 * Each onAttach overload first makes sure componentManager wraps the host context, then calls
 * inject. inject casts the component to the activity component and assigns the flag provider's
 * value to the ReferralDetailFragment subclass. After that first call, the injected flag keeps
 * later attaches from assigning it again. getContext and onGetLayoutInflater expose wrapped
 * contexts tied to this fragment instead of the host's.
 */
package ph.com.bellano.doctor.ui.main.referral.detail;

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

import referraldetail.ReferralDetailFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_ReferralDetailFragment extends BaseFragment {
  public boolean injected = false;

  public Hilt_ReferralDetailFragment(int contentLayoutId) {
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
    // Called only after the activity check passes; on a first attach componentManager is still
    // null and the check passes.
    ensureComponentManager();
    inject();
  }

  public FragmentContextWrapper componentManager;

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      // This flag is decided when the wrapper is first built and stays fixed afterwards.
      hasHiltContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  public boolean hasHiltContext;

  @Override
  public final Context getContext() {
    // After detach super.getContext() is null, so the answer depends on hasHiltContext: false
    // gives null, true gives the kept wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // The cloned inflater uses a new wrapper built around the original inflater, so layouts
     // inflate against this fragment.
     return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

  @Override
  public final void inject() {
    // Makes inject idempotent, since it may be reached from both onAttach overloads.
    if (!injected) {
      injected = true;
      // Fields injection
      ReferralDetailFragmentEntryPoint entryPoint = (ReferralDetailFragmentEntryPoint) generatedComponent();
      ((ReferralDetailFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
    }
  }
}
