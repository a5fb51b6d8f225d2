/*
 * Supplies EditProfileAddressFragment with its context wrapper and its featureFlagData. When the
 * fragment attaches, either onAttach overload calls BaseFragment's version, creates the wrapper if
 * none exists, and runs inject(). inject() casts the component to EditAddressComponent and then to
 * ActivityComponentImpl to reach the app component's provider.
 */
package ph.com.bellano.doctor.ui.profile.edit.address;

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
import editaddress.EditAddressComponent;
import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

public abstract class Hilt_EditProfileAddressFragment extends BaseFragment {
  public FragmentContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_EditProfileAddressFragment(@LayoutRes int layoutRes) {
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
      // If the fragment is attached to a different activity, the kept wrapper still refers to the
      // first one, and checkState fails with the given message.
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
    // cloneInContext leaves the original inflater as it is and returns a copy bound to the new
    // wrapper, which itself wraps that inflater and this fragment.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  /**
   * Creates and sets the componentManager if it has not been created already.
   */
  public final void createComponentManager() {
    // Creation is guarded only by the null check, so the wrapper and disableGetContextFix come
    // from the first base context seen and are not rebuilt on later attaches.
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
      EditAddressComponent component = ((EditAddressComponent) generatedComponent());
      ((EditProfileAddressFragment) this).featureFlagData = ((FeatureFlagData) ((ActivityComponentImpl) component).appComponent.featureFlagDataProvider.get());
    }
  }
}
