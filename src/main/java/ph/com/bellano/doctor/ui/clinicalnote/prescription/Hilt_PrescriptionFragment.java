/*
 * Hooks the prescription fragment into Hilt. Each onAttach variant lazily builds one
 * FragmentContextWrapper around the host context and then runs inject, which fills the subclass's
 * featureFlagData once per instance. getContext and onGetLayoutInflater return wrapper-based
 * contexts instead of the raw host one, so the subclass and the views it inflates see the wrapper.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.prescription.entry.PrescriptionFragmentEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_PrescriptionFragment extends BaseFragment {
  /**
   * Built once by componentManager and reused by every later getContext call; it stays null until
   * componentManager first runs.
   */
  public FragmentContextWrapper contextWrapper;

  /**
   * Holds the ContextUtils.isGetContextFixDisabled result taken when the wrapper was built; when
   * true, getContext keeps returning the wrapper even after the host context is gone.
   */
  public boolean contextCreated;

  /**
   * Guards inject so the dependency is fetched only on the first attach and not again on a
   * reattach.
   */
  public boolean injected = false;

  public Hilt_PrescriptionFragment(@LayoutRes int resourceId) {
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
    // A later attach to an activity other than the one the existing wrapper resolves to fails this
    // check; a first attach, with no wrapper yet, always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    componentManager();
    inject();
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag unset, this returns null; otherwise the wrapper is built
    // if needed and returned.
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
    // Views inflated through this clone get a fresh wrapper, built from the inflater and this
    // fragment, as their context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Both casts require the component to be an ActivityComponentImpl and this object to be a
      // PrescriptionFragment; the flag data comes from the app component's provider.
      PrescriptionFragmentEntryPoint injector = ((PrescriptionFragmentEntryPoint) generatedComponent());
      ((PrescriptionFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) injector).appComponent.featureFlagDataProvider.get();
    }
  }

  public final void componentManager() {
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      contextCreated = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }
}
