/*
 * Wraps the context and injects featureFlagData into EditProfileFinancialFragment when it is
 * attached, casting EditFinancialComponent to ActivityComponentImpl to reach the app component's
 * provider. The two onAttach overloads do the same work in the same order: attach, then build the
 * wrapper, then inject. The injected and componentManager fields make each of those steps happen
 * once.
 */
package ph.com.bellano.doctor.ui.profile.edit.finance;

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
import finance.edit.support.EditFinancialComponent;
import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_EditProfileFinancialFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  public boolean disableGetContextFix;

  /**
   * Never reset in this class; while it is true, inject() does nothing.
   */
  public boolean injected = false;

  public Hilt_EditProfileFinancialFragment(@LayoutRes int layoutRes) {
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
    // Callers get the wrapper, not the raw host context, so any lookup made through getContext()
    // goes through FragmentContextWrapper.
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
      // onAttach(Activity) later passes this wrapper to FragmentComponentManager.findActivity to
      // compare activities.
      componentManager = new FragmentContextWrapper(context, this);
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // A ClassCastException follows if the component is not also an ActivityComponentImpl.
      EditFinancialComponent component = ((EditFinancialComponent) generatedComponent());
      ((EditProfileFinancialFragment) this).featureFlagData = ((FeatureFlagData) ((ActivityComponentImpl) component).appComponent.featureFlagDataProvider.get());
    }
  }
}
