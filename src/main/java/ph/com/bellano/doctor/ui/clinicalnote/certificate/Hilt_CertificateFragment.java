package ph.com.bellano.doctor.ui.clinicalnote.certificate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.certificate.CertificateEntryPoint;

import di.FragmentComponent;

import g3.e;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import t3.a_2;

import yc.h_2;
import yc.m_2;

/**
 * Base fragment that exposes a wrapped context and injects featureFlagData on attach.
 */
public abstract class Hilt_CertificateFragment extends BaseFragment {
  public m_2 componentManager2;

  public boolean contextInitialized;

  public boolean injected5 = false;

  public Hilt_CertificateFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads build the wrapper and inject; the guard in inject keeps repeats
    // harmless.
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    m_2 componentManager2 = this.componentManager2;
    // The condition passed holds only on first attach, or when h_2.b of the existing wrapper is
    // this same activity.
    a_2.c(componentManager2 == null || h_2.b(componentManager2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null only before any attach; once the wrapper exists, callers get it instead of the
    // base context.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureComponentManager();
    return componentManager2;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloned with the wrapper so views inflated by this fragment see the wrapped context.
    return result.cloneInContext(new m_2(result, this));
  }

  @Override
  public final void inject() {
    if (!injected5) {
      // Set before the lookup, so a second attach never reinjects.
      injected5 = true;
      CertificateEntryPoint entryPoint = (CertificateEntryPoint) j();
      ((CertificateFragment) this).featureFlagData =
          (FeatureFlagData) ((FragmentComponent) entryPoint).singletonComponent.featureFlagDataProvider.get();
    }
  }

  public final void ensureComponentManager() {
    // Built once; later attaches reuse the same wrapper.
    if (componentManager2 == null) {
      componentManager2 = new m_2(super.getContext(), this);
      // Captured from the base context at the moment the wrapper is created.
      contextInitialized = e.q(super.getContext());
    }
  }
}
