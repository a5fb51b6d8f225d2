/*
 * Wraps LeaveHistoryMainFragment's context and injects it once it is attached. Both onAttach
 * overloads first ensure the cached FragmentContextWrapper exists and then call inject. Guarded by
 * the injected flag, inject assigns FeatureFlagData to the fragment and also resolves a
 * WorkManager from the app component. getContext returns the cached wrapper, while
 * onGetLayoutInflater clones the inflater into a new wrapper on every call.
 */
package ph.com.bellano.doctor.ui.main.leave.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.work.WorkManager;

import leavehistory.LeaveHistoryMainFragmentEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_LeaveHistoryMainFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  /**
   * Taken from ContextUtils when the wrapper is built; it lets getContext keep returning the
   * wrapper after the base context becomes null.
   */
  public boolean disableGetContextFragment;

  public boolean injected = false;

  public Hilt_LeaveHistoryMainFragment(int arg0) {
    super(arg0);
  }

  @Override
  public final Context getContext() {
    // When the base context is null and the flag is false, null is returned instead of building or
    // returning a wrapper.
    if (super.getContext() == null && !disableGetContextFragment) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // A new FragmentContextWrapper around the inflater is made on every call; componentManager is left untouched.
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
    // Passes only if no wrapper exists yet or the existing one resolves to the same activity;
    // otherwise checkState fails with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Both lookups below happen at most once per instance because the flag is raised before
      // either of them.
      injected = true;
      LeaveHistoryMainFragmentEntryPoint injector = ((LeaveHistoryMainFragmentEntryPoint) (this.generatedComponent()));
      LeaveHistoryMainFragment fragment = (LeaveHistoryMainFragment) (this);
      AppComponent appComponent = ((ActivityComponentImpl) (injector)).appComponent;
      fragment.featureFlagData = ((FeatureFlagData) (appComponent.featureFlagDataProvider.get()));
      // Resolved from the provider but not stored.
      WorkManager workManager = ((WorkManager) (appComponent.workManagerProvider.get()));
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Reached only while componentManager is null, so the wrapper and flag come from the first
      // call.
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFragment = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }
}
