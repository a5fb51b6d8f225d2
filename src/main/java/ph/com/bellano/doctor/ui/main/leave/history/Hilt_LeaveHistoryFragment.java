/*
 * Attaches a FragmentContextWrapper to LeaveHistoryFragment and injects its FeatureFlagData on
 * attach. Whichever onAttach overload runs first creates the wrapper through
 * ensureComponentManager and then calls inject, which returns early once the injected flag is set.
 * getContext reuses the stored wrapper, whereas onGetLayoutInflater wraps a cloned inflater in a
 * new wrapper each time.
 */
package ph.com.bellano.doctor.ui.main.leave.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import leavehistory.LeaveHistoryFragmentEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_LeaveHistoryFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  /**
   * Computed by ContextUtils alongside the wrapper; when true, getContext hands out the wrapper
   * instead of null after the base context is gone.
   */
  public boolean disableGetContextFragment;

  public boolean injected = false;

  public Hilt_LeaveHistoryFragment(int arg0) {
    super(arg0);
  }

  @Override
  public final Context getContext() {
    // Without a base context and with the flag false, the result is null, just as before the
    // fragment is attached.
    if (super.getContext() == null && !disableGetContextFragment) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater in a new FragmentContextWrapper on each call instead of reusing componentManager.
    return result.cloneInContext(new FragmentContextWrapper(result, this));
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = componentManager;
    // A stored wrapper whose activity differs from the one now passed in makes checkState fail
    // with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set ahead of the lookups, so one call is the most that can reach them, even when one of
      // them throws.
      injected = true;
      LeaveHistoryFragmentEntryPoint injector = ((LeaveHistoryFragmentEntryPoint) (this.generatedComponent()));
      LeaveHistoryFragment fragment = (LeaveHistoryFragment) (this);
      AppComponent appComponent = ((ActivityComponentImpl) (injector)).appComponent;
      fragment.featureFlagData = ((FeatureFlagData) (appComponent.featureFlagDataProvider.get()));
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // The wrapper and flag are fixed by the first call and are not refreshed afterwards.
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFragment = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }
}
