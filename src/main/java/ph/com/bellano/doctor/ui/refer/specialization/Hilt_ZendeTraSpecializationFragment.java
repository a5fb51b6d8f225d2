/*
 * Hilt base for the specialization fragment: each onAttach creates the context wrapper and then
 * injects featureFlagData once from the generated component. getContext hands out that wrapper,
 * and inflaters are cloned with a wrapper bound to this fragment.
 */
package ph.com.bellano.doctor.ui.refer.specialization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.internal.Preconditions;

import contextfix.ContextUtils;

import app.di.ActivityComponentImpl;

import app.common.api.FeatureFlagData;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

import ph.com.bellano.doctor.common.base.BaseFragment;

import referspecialization.ZendeTraSpecializationFragmentEntryPoint;

public abstract class Hilt_ZendeTraSpecializationFragment extends BaseFragment {
  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Set at the start of inject, so the second onAttach overload or a reattach does not inject
   * again.
   */
  public boolean injected = false;

  public Hilt_ZendeTraSpecializationFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initComponentManager11();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper currentContext = componentContext;
    // Passes when no wrapper exists yet or the wrapper's activity is the one attaching; any other
    // activity means the fragment outlived its host, and checkState throws IllegalStateException.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager11();
    inject();
  }

  @Override
  public final Context getContext() {
    // Before attach there is no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentManager11();
    return componentContext;
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(new FragmentContextWrapper(baseInflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The following cast requires the runtime class to be ZendeTraSpecializationFragment; any
      // other subclass throws ClassCastException on first attach.
      ZendeTraSpecializationFragmentEntryPoint entryPoint = (ZendeTraSpecializationFragmentEntryPoint) generatedComponent();
      ((ZendeTraSpecializationFragment) this).featureFlagData =
          (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
    }
  }

  public final void initComponentManager11() {
    // The null check keeps one wrapper for the fragment's life, and the get-context flag is read
    // only at that first creation.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }
}
