/*
 * Provides injection for the consultation history fragment. Both onAttach overloads create a
 * FragmentContextWrapper once and then set featureFlagData on the concrete subclass from the app
 * component's provider, found through the activity-level component. The wrapper is what getContext
 * returns, and the layout inflater is re-cloned into a new wrapper so views inflated here use this
 * fragment's component. The Activity overload additionally checks that a repeated attach targets
 * the same activity.
 */
package ph.com.bellano.doctor.ui.history.consultation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.api.FeatureFlagData;

import app.di.ActivityComponentImpl;

import consultation.history.ConsultationHistoryEntryPoint;

import contextfix.ContextUtils;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentContextWrapper;
import componentmanager.FragmentComponentManager;

public abstract class Hilt_ConsultationHistoryFragment extends BaseFragment {
  /**
   * Created lazily by initializeComponentContext and kept for the fragment's lifetime once set.
   */
  public FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_ConsultationHistoryFragment(@LayoutRes int contentLayoutId) {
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
    // An earlier wrapper pointing at a different activity makes the following checkState throw
    // IllegalStateException.
    if (componentContext != null &&
        FragmentComponentManager.findActivity(componentContext) != activity) {
      attachedToSameActivity = false;
    }
    Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext= new FragmentContextWrapper(super.getContext(), this);
      // Both the wrapper base and this flag come from super.getContext, avoiding a loop through
      // the overridden getContext.
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Returns null when there is no host context and the fix is active; otherwise it returns the
    // stored wrapper.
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
    // Each inflater clone gets its own wrapper rather than componentContext.
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Marked before the lookup, so the second overload call and any later call skip injection.
      injected = true;
      ConsultationHistoryEntryPoint entryPoint =
          (ConsultationHistoryEntryPoint) generatedComponent();
      ConsultationHistoryFragment fragment1 = (ConsultationHistoryFragment) this;
      // Casting to ActivityComponentImpl gives access to its appComponent field and the providers
      // on it.
      ActivityComponentImpl appComponent = (ActivityComponentImpl) entryPoint;
      fragment1.featureFlagData = (FeatureFlagData) appComponent.appComponent.featureFlagDataProvider.get();
    }
  }
}
