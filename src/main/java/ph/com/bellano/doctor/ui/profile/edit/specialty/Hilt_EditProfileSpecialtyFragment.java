/*
 * Prepares EditProfileSpecialtyFragment on attach by wrapping its context in a
 * FragmentContextWrapper and setting featureFlagData from the app component's provider.
 * createComponentManager() and inject() are each idempotent, so both onAttach overloads can call
 * them. getContext() and createComponentManager() share componentManager and disableGetContextFix,
 * and whichever call creates the wrapper first fixes both.
 */
package ph.com.bellano.doctor.ui.profile.edit.specialty;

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
import app.profile.specialty.EditSpecialtyComponent;
import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_EditProfileSpecialtyFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_EditProfileSpecialtyFragment(@LayoutRes int layoutRes) {
    super(layoutRes);
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    // BaseFragment's onAttach runs before the wrapper is built, so super.getContext() already
    // holds the attached context when createComponentManager() reads it.
    super.onAttach(context);
    createComponentManager();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    if (componentManager != null) {
      // The string passed to checkState is the failure text; it is raised when a kept wrapper
      // leads to a different activity than the one now attaching.
      Preconditions.checkState(FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    createComponentManager();
    inject();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createComponentManager();
    // Once the wrapper is created, every call returns that same instance.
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
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // inject() returns early after its first run, so a later attach keeps the featureFlagData
      // obtained here.
      EditSpecialtyComponent component = ((EditSpecialtyComponent) generatedComponent());
      ((EditProfileSpecialtyFragment) this).featureFlagData = ((FeatureFlagData) ((ActivityComponentImpl) component).appComponent.featureFlagDataProvider.get());
    }
  }
}
