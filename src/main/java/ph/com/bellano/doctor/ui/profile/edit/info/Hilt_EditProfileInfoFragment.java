/*
 * Sets up EditProfileInfoFragment's context wrapper and injects its featureFlagData and
 * countryInfoHelper on attach. Each onAttach overload calls BaseFragment first, then
 * createComponentManager(), then inject(), and inject() runs its body only the first time. Both
 * fields come from providers on the app component, reached by casting EditInfoComponent to
 * ActivityComponentImpl.
 */
package ph.com.bellano.doctor.ui.profile.edit.info;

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
import editprofile.EditInfoComponent;
import app.common.api.FeatureFlagData;
import app.hilt.store.CountryCodeRepository;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_EditProfileInfoFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_EditProfileInfoFragment(@LayoutRes int layoutRes) {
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
      // Runs only when a wrapper already exists, as on a repeat attach; it passes when
      // findActivity on the kept wrapper yields this same activity object.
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
    // super.onGetLayoutInflater supplies the base inflater, and the clone reports the new wrapper
    // as its context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  /**
   * Creates and sets the componentManager if it has not been created already.
   */
  public final void createComponentManager() {
    if (componentManager == null) {
      // super.getContext() is used because the override would call back into this method and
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
      EditInfoComponent component = ((EditInfoComponent) generatedComponent());
      // Held in a local so that one cast serves both provider lookups.
      ActivityComponentImpl componentImpl = ((ActivityComponentImpl) component);
      ((EditProfileInfoFragment) this).featureFlagData = ((FeatureFlagData) componentImpl.appComponent.featureFlagDataProvider.get());
      ((EditProfileInfoFragment) this).countryInfoHelper = ((CountryCodeRepository) componentImpl.appComponent.countryCodeRepositoryProvider.get());
    }
  }
}
