/*
 * Injects dependencies into the country-code bottom-sheet dialog fragment when it attaches, and
 * hands out a wrapping context in place of the plain one. Each onAttach overload first builds the
 * FragmentContextWrapper once, then calls inject. inject fills featureFlagData and
 * countryInfoDataHelper on the concrete subclass from providers on the app component, which it
 * reaches through the activity-level component. getContext and onGetLayoutInflater both hand out
 * wrapped contexts, so views inflated here see the same component. The Activity overload also
 * rejects a second attach to a different activity.
 */
package ph.com.bellano.doctor.ui.common.countrycode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponentImpl;

import app.hilt.store.CountryCodeRepository;

import countrycode.CountryCodeDialogFragmentEntryPoint;

import ph.com.bellano.doctor.common.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentContextWrapper;
import componentmanager.FragmentComponentManager;

public abstract class Hilt_CountryCodeDialogFragment extends BaseBottomSheetDialogFragment {
  /**
   * Null until the first attach, then built once and reused, so later lookups share one wrapper.
   */
  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_CountryCodeDialogFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    boolean attachedToSameActivity = true;
    if (componentContext != null &&
        FragmentComponentManager.findActivity(componentContext) != activity) {
      attachedToSameActivity = false;
    }
    // Throws IllegalStateException when a wrapper already exists and the activity it wraps differs
    // from the one now attaching.
    Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext= new FragmentContextWrapper(super.getContext(), this);
      // Read only when the wrapper is built and false until then, so a fragment that was never
      // attached gets null from getContext.
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @Nullable
  public final Context getContext() {
    // While detached this returns null, unless the fix is disabled; then the wrapper built earlier
    // is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new wrapper rather than reusing componentContext.
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before the lookup, so the second onAttach call in the same attach, or any later call,
      // skips injection.
      injected = true;
      CountryCodeDialogFragmentEntryPoint entryPoint =
          (CountryCodeDialogFragmentEntryPoint) generatedComponent();
      CountryCodeDialogFragment fragment1 = (CountryCodeDialogFragment) this;
      // The entry point from generatedComponent is cast to ActivityComponentImpl to reach its
      // appComponent field; any other type would throw ClassCastException here.
      ActivityComponentImpl appComponent = (ActivityComponentImpl) entryPoint;
      fragment1.featureFlagData = (FeatureFlagData) appComponent.appComponent.featureFlagDataProvider.get();
      fragment1.countryInfoDataHelper = (CountryCodeRepository) appComponent.appComponent.countryCodeRepositoryProvider.get();
    }
  }
}
