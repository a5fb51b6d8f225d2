/*
 * Gives CertificateFragment its context wrapper and featureFlagData. Both onAttach overloads
 * create the FragmentContextWrapper through ensureComponentManager before inject, which reads
 * featureFlagData from the component. getContext returns that wrapper, and onGetLayoutInflater
 * clones the inflater into a new wrapper so views inflate against it. The injected5 flag makes
 * injection happen once per instance.
 */
package ph.com.bellano.doctor.ui.clinicalnote.certificate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.certificate.CertificateEntryPoint;

import app.di.ActivityComponentImpl;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_CertificateFragment extends BaseFragment {
  /**
   * Created once on first attach from super.getContext() and returned by getContext from then on.
   */
  public FragmentContextWrapper componentManager2;

  /**
   * Records ContextUtils.isGetContextFixDisabled for the base context; when true, getContext still
   * returns the wrapper after the fragment's own context has gone null.
   */
  public boolean contextInitialized;

  public boolean injected5 = false;

  public Hilt_CertificateFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager2 = this.componentManager2;
    // The condition passed holds only on first attach, or when FragmentComponentManager.b of the existing wrapper is
    // this same activity.
    Preconditions.checkState(componentManager2 == null || FragmentComponentManager.findActivity(componentManager2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final Context getContext() {
    // Before the first attach both are unset, so this returns null as the base class would.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureComponentManager();
    return componentManager2;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built around the inflater on each call rather than reusing
    // componentManager2.
    return result.cloneInContext(new FragmentContextWrapper(result, this));
  }

  @Override
  public final void inject() {
    if (!injected5) {
      injected5 = true;
      CertificateEntryPoint entryPoint = (CertificateEntryPoint) generatedComponent();
      ((CertificateFragment) this).featureFlagData =
          (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
    }
  }

  public final void ensureComponentManager() {
    if (componentManager2 == null) {
      componentManager2 = new FragmentContextWrapper(super.getContext(), this);
      contextInitialized = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }
}
