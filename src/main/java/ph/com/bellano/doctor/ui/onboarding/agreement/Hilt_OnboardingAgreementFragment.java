/*
 * Connects OnboardingAgreementFragment to the app component so its featureFlagData field is filled
 * on attach. It also substitutes a FragmentContextWrapper for the host context it reports. Attach
 * validates the host, builds the wrapper once and injects once. getContext and the layout inflater
 * then work through wrapper contexts.
 */
package ph.com.bellano.doctor.ui.onboarding.agreement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

import app.onboarding.agreement.OnboardingAgreementEntryPoint;

public abstract class Hilt_OnboardingAgreementFragment extends BaseFragment {
    public FragmentContextWrapper componentManager;
    public boolean contextValid;
    public boolean injected;public Hilt_OnboardingAgreementFragment(int contentLayoutId) {
      super(contentLayoutId);
this.injected=false;
    }@Override public final void onAttach(Activity activity){
      super.onAttach(activity);
      FragmentContextWrapper componentManager=this.componentManager;
      // Only the Activity overload compares hosts. onAttach(Context) runs the same repeat-safe
      // steps without that check.
      Preconditions.checkState((componentManager==null || FragmentComponentManager.findActivity(componentManager)==activity),"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
    }@Override public final void onAttach(Context context){
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
    }public final void ensureComponentManager(){if(this.componentManager==null){this.componentManager=new FragmentContextWrapper(super.getContext(),this);
      // The flag is read from the same super.getContext used to build the wrapper, so both
      // describe the first attach's host. Later attaches leave it unchanged.
      this.contextValid=ContextUtils.isGetContextFixDisabled(super.getContext());
    }
    }@Override public final Context getContext(){if(super.getContext()==null && (!this.contextValid)){return null;
    }this.ensureComponentManager();
      return this.componentManager;
    }@Override public final void inject(){if(!this.injected){
      this.injected=true;
      // generatedComponent must be both an OnboardingAgreementEntryPoint and an
      // ActivityComponentImpl, or these casts throw before featureFlagData is set.
      OnboardingAgreementEntryPoint entryPoint=(OnboardingAgreementEntryPoint)this.generatedComponent();
      ((OnboardingAgreementFragment)this).featureFlagData=(FeatureFlagData)((ActivityComponentImpl)entryPoint).appComponent.featureFlagDataProvider.get();
    }}@Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
      LayoutInflater result=super.onGetLayoutInflater(savedInstanceState);
      // Every call builds a new FragmentContextWrapper from the parent inflater and this fragment.
      return result.cloneInContext(new FragmentContextWrapper(result,this));
    }}
