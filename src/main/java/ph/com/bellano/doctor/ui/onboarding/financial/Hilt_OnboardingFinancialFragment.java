/*
 * Wraps the fragment's context in a FragmentContextWrapper and fills OnboardingFinancialFragment's
 * featureFlagData from the activity component. Each onAttach overload lets BaseFragment attach
 * first, then builds the wrapper and injects, and each of those two steps runs at most once per
 * instance. getContext() hands out the wrapper, so code that reads the context sees it rather than
 * the host's own context.
 */
package ph.com.bellano.doctor.ui.onboarding.financial;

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
import app.onboarding.financial.OnboardingFinancialComponent;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_OnboardingFinancialFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_OnboardingFinancialFragment(@LayoutRes int layoutRes) {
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
      // On a repeat attach the existing wrapper is kept, so checkState fails unless that wrapper
      // still leads to the same activity that is now being passed in.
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
      // Uses super.getContext() because the getContext() override calls this method and would
      // recurse while componentManager is still null.
      Context context = super.getContext();
      componentManager = new FragmentContextWrapper(context, this);
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The component must also be an ActivityComponentImpl or the next cast throws
      // ClassCastException; featureFlagData receives whatever featureFlagDataProvider returns.
      OnboardingFinancialComponent component = ((OnboardingFinancialComponent) generatedComponent());
      ((OnboardingFinancialFragment) this).featureFlagData = ((FeatureFlagData) ((ActivityComponentImpl) component).appComponent.featureFlagDataProvider.get());
    }
  }
}
