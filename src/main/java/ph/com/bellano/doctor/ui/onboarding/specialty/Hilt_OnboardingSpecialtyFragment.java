/*
 * Supplies OnboardingSpecialtyFragment's dependencies: on attach it builds a
 * FragmentContextWrapper over the base context and sets featureFlagData from the app component,
 * reached through the activity component. createComponentManager() builds the wrapper lazily and
 * getContext() reuses it. A flag guards injection, so it happens once per instance whichever
 * onAttach overload runs.
 */
package ph.com.bellano.doctor.ui.onboarding.specialty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.internal.Preconditions;
import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;
import contextfix.ContextUtils;
import app.di.ActivityComponentImpl;
import app.common.api.FeatureFlagData;
import app.onboarding.specialty.OnboardingSpecialtyFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_OnboardingSpecialtyFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Stays true for the life of the instance, so featureFlagData keeps its first value even if the
   * fragment is attached again.
   */
  public boolean injected = false;

  public Hilt_OnboardingSpecialtyFragment(@LayoutRes int layoutRes) {
    super(layoutRes);
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    createComponentManager();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    if (componentManager != null) {
      Preconditions.checkState(FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    createComponentManager();
    inject();
  }

  @Override
  public final Context getContext() {
    // The null return applies only while no base context exists; once one exists, the wrapper
    // built from it is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createComponentManager();
    return componentManager;
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  /**
   * Creates and sets the componentManager if it has not been created already.
   */
  public final void createComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new FragmentContextWrapper(context, this);
      // The flag is read from the same base context the wrapper was built on, and only when the
      // wrapper is first created; it is not re-read afterwards.
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      OnboardingSpecialtyFragmentEntryPoint component = ((OnboardingSpecialtyFragmentEntryPoint) generatedComponent());
      ((OnboardingSpecialtyFragment) this).featureFlagData = ((FeatureFlagData) ((ActivityComponentImpl) component).appComponent.featureFlagDataProvider.get());
    }
  }
}
