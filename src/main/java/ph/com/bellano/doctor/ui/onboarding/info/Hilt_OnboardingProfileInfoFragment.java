/*
 * Builds the context wrapper and injects OnboardingProfileInfoFragment's featureFlagData,
 * countryInfoDataHelper and sessionManager when the fragment is attached. Both onAttach overloads
 * run super.onAttach, then createComponentManager(), then inject(), and the injected flag turns
 * later calls into no-ops. componentManager and disableGetContextFix are set together once and
 * then shared by getContext().
 */
package ph.com.bellano.doctor.ui.onboarding.info;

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
import app.onboarding.OnboardingInfoComponent;
import app.hilt.store.CountryCodeRepository;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_OnboardingProfileInfoFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_OnboardingProfileInfoFragment(@LayoutRes int layoutRes) {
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
    // With no base context this returns null, unless disableGetContextFix is true, in which case
    // the wrapper is created or reused and returned anyway.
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
    // A new FragmentContextWrapper is made on each call around the inflater, separate from
    // componentManager, and views inflated for this fragment get it as their context.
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
      // The flag is set before any field, so a call to inject() reached again during injection
      // returns at once.
      injected = true;
      OnboardingInfoComponent component = ((OnboardingInfoComponent) generatedComponent());
      // This one cast serves all three fields: the two helpers come from app component providers,
      // while sessionManager comes from createClient() on the activity component itself.
      ActivityComponentImpl componentImpl = ((ActivityComponentImpl) component);
      ((OnboardingProfileInfoFragment) this).featureFlagData = ((FeatureFlagData) componentImpl.appComponent.featureFlagDataProvider.get());
      ((OnboardingProfileInfoFragment) this).countryInfoDataHelper = ((CountryCodeRepository) componentImpl.appComponent.countryCodeRepositoryProvider.get());
      ((OnboardingProfileInfoFragment) this).sessionManager = componentImpl.createClient();
    }
  }
}
