/*
 * Hooks the record fragment into Hilt. Both onAttach overloads create one FragmentContextWrapper
 * on first use and then inject the feature-flag data into RecordFragment, at most once per
 * instance. Later getContext calls and every inflater the fragment asks for go through
 * wrapper-based contexts instead of the raw host context.
 */
package ph.com.bellano.doctor.ui.clinicalnote.record;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import brametix.RecordFragmentEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_RecordFragment extends BaseFragment {
  /**
   * Null until componentManager first runs, then kept for the fragment's lifetime and returned by
   * getContext.
   */
  public FragmentContextWrapper contextWrapper;

  /**
   * Set from ContextUtils.isGetContextFixDisabled when the wrapper is made; if true, getContext
   * returns the wrapper even once the host context is null.
   */
  public boolean contextCreated;

  /**
   * Makes inject a no-op after its first run, so a reattach keeps the dependency already set.
   */
  public boolean injected = false;

  public Hilt_RecordFragment(@LayoutRes int resourceId) {
    super(resourceId);
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    componentManager();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Only a reattach with an existing wrapper is checked; that wrapper must resolve to the same
    // activity being attached now.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    componentManager();
    inject();
  }

  @Override
  public final Context getContext() {
    // Without a host context this returns null unless the flag is set; in every other case it
    // returns the lazily built wrapper.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    componentManager();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a new wrapper from the inflater and this fragment, so inflated
    // views resolve their context through it.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The component must be an ActivityComponentImpl and this object a RecordFragment for the
      // casts to succeed; the flag data is pulled from the app component's provider.
      RecordFragmentEntryPoint injector = ((RecordFragmentEntryPoint) generatedComponent());
      ((RecordFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) injector).appComponent.featureFlagDataProvider.get();
    }
  }

  public final void componentManager() {
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      contextCreated = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }
}
