/*
 * Gives CreateLeaveFragment a FragmentContextWrapper around its host context and injects
 * FeatureFlagData into it on attach. Both onAttach overloads build the wrapper through
 * ensureComponentManager before calling inject, and the injected flag lets inject run only once.
 * getContext returns the cached wrapper, while onGetLayoutInflater clones the inflater into a
 * separate wrapper on each call.
 */
package ph.com.bellano.doctor.ui.main.leave.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

import app.leave.create.CreateLeaveInjector;

public abstract class Hilt_CreateLeaveFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  /**
   * Set from ContextUtils when the wrapper is first built; while it is true, getContext returns
   * the wrapper even when the base context is null.
   */
  public boolean disableGetContextFragment;

  public boolean injected = false;

  public Hilt_CreateLeaveFragment(int arg0) {
    super(arg0);
  }

  @Override
  public final Context getContext() {
    // Before attach, or after the base context is cleared while the flag is false, callers get
    // null instead of a wrapper.
    if (super.getContext() == null && !disableGetContextFragment) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a new FragmentContextWrapper built from this inflater, so componentManager is not reused here.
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
    // On a repeat attach, the existing wrapper must resolve to this same activity, or checkState
    // fails with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before the lookups, so inject never runs a second time, even if a cast or
      // provider call below throws.
      injected = true;
      CreateLeaveInjector injector = ((CreateLeaveInjector) (this.generatedComponent()));
      CreateLeaveFragment fragment = (CreateLeaveFragment) (this);
      AppComponent appComponent = ((ActivityComponentImpl) (injector)).appComponent;
      fragment.featureFlagData = ((FeatureFlagData) (appComponent.featureFlagDataProvider.get()));
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Built once only, so later attaches keep the first wrapper and flag.
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFragment = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }
}
