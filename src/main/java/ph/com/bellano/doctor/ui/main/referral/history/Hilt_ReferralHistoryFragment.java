/*
 * Base for the referral history fragment that injects its feature flag object during attach.
 * Either onAttach overload ensures the context wrapper exists and then calls inject. inject looks
 * up the flag provider through the activity component and assigns it to the
 * ReferralHistoryFragment subclass, only on the first call. The wrapper created on first attach is
 * kept in componentManager and served by getContext. onGetLayoutInflater gives inflated views a
 * wrapper bound to this fragment.
 */
package ph.com.bellano.doctor.ui.main.referral.history;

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

import referralhistory.ReferralHistoryFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_ReferralHistoryFragment extends BaseFragment {
  public boolean injected = false;

  public Hilt_ReferralHistoryFragment(int contentLayoutId) {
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
    // Creates the wrapper only on the first attach; later attaches to the same activity keep the
    // existing one.
    ensureComponentManager();
    inject();
  }

  public FragmentContextWrapper componentManager;

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      // Fixed when the wrapper is created; it is not re-read when the fragment later detaches.
      hasHiltContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  public boolean hasHiltContext;

  @Override
  public final Context getContext() {
    // Null comes back only if there is no host context and hasHiltContext is false; in every other
    // case the caller gets the wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // Not the shared componentManager: each call wraps the supplied inflater in its own new
     // wrapper.
     return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

  @Override
  public final void inject() {
    // Checked and set first, so the field assignment below happens only once per instance.
    if (!injected) {
      injected = true;
      // Fields injection
      ReferralHistoryFragmentEntryPoint entryPoint = (ReferralHistoryFragmentEntryPoint) generatedComponent();
      ((ReferralHistoryFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
    }
  }
}
