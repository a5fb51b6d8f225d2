/*
 * Supplies LeaveDetailFragment with a context wrapper and, once attached, with its
 * FeatureFlagData. ensureComponentManager builds and caches the wrapper together with the
 * getContext fix flag. Each onAttach overload calls it before inject, and inject is guarded by the
 * injected flag. getContext serves the cached wrapper, but the inflater returned by
 * onGetLayoutInflater uses a wrapper of its own.
 */
package ph.com.bellano.doctor.ui.main.leave.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import leavedetail.LeaveDetailFragmentEntryPoint;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

import contextfix.ContextUtils;

public abstract class Hilt_LeaveDetailFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  /**
   * Decides whether getContext may still return the wrapper when the fragment's base context is
   * null; it is read once, when the wrapper is created.
   */
  public boolean disableGetContextFragment;

  public boolean injected = false;

  public Hilt_LeaveDetailFragment(int arg0) {
    super(arg0);
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no base context unless the flag is set.
    if (super.getContext() == null && !disableGetContextFragment) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // A fresh FragmentContextWrapper is created on every call, wrapping the inflater rather than reusing
    // componentManager.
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
    // Reattaching to a different activity than the one behind the stored wrapper fails this check,
    // which reports the message given here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Marking the fragment injected first means a throw from a cast or provider below is never
      // retried by a later attach.
      injected = true;
      LeaveDetailFragmentEntryPoint injector = ((LeaveDetailFragmentEntryPoint) (this.generatedComponent()));
      LeaveDetailFragment fragment = (LeaveDetailFragment) (this);
      AppComponent appComponent = ((ActivityComponentImpl) (injector)).appComponent;
      fragment.featureFlagData = ((FeatureFlagData) (appComponent.featureFlagDataProvider.get()));
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Only the first call creates the wrapper and reads the flag; the null check turns every
      // later call into a no-op.
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFragment = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }
}
