/*
 * Prepares the onboarding success dialog. On attach it wraps the host context in a
 * FragmentContextWrapper, fills featureFlagData from the app component, and also fetches a
 * CookieManager from that component. Both onAttach overloads share ensureComponentManager and
 * inject, whose null check and injected flag limit that work to once per fragment instance.
 * getContext and onGetLayoutInflater then expose wrapper contexts instead of the host's context.
 */
package ph.com.bellano.doctor.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.CookieManager;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import onboarding.OnboardingSuccessEntryPoint;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_OnboardingSuccessDialogFragment extends BaseDialogFragment {
    public FragmentContextWrapper componentManager;
    public boolean contextValid;
    public boolean injected;public Hilt_OnboardingSuccessDialogFragment(int contentLayoutId) {
      super(contentLayoutId);
// Nothing in this class clears injected after construction, so an instance is injected at most
// once over its lifetime, even across detach and reattach.
this.injected=false;
    }@Override public final void onAttach(Activity activity){
      super.onAttach(activity);
      FragmentContextWrapper componentManager=this.componentManager;
      Preconditions.checkState((componentManager==null || FragmentComponentManager.findActivity(componentManager)==activity),"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
    }@Override public final void onAttach(Context context){
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
    }public final void ensureComponentManager(){if(this.componentManager==null){this.componentManager=new FragmentContextWrapper(super.getContext(),this);
      this.contextValid=ContextUtils.isGetContextFixDisabled(super.getContext());
    }
    }@Override public final Context getContext(){if(super.getContext()==null && (!this.contextValid)){return null;
    }this.ensureComponentManager();
      return this.componentManager;
    }@Override public final void inject(){if(!this.injected){
      this.injected=true;
      OnboardingSuccessEntryPoint entryPoint=(OnboardingSuccessEntryPoint)this.generatedComponent();
      // featureFlagData is assigned through the BaseDialogFragment type, so the field belongs to
      // the base class. The cast to OnboardingSuccessDialogFragment still checks the runtime type.
      BaseDialogFragment fragment=(OnboardingSuccessDialogFragment)this;
      AppComponent appComponent=((ActivityComponentImpl)entryPoint).appComponent;
      fragment.featureFlagData=(FeatureFlagData)appComponent.featureFlagDataProvider.get();
      CookieManager cookieManager=(CookieManager)appComponent.cookieManagerProvider.get();
    }}@Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
      LayoutInflater result=super.onGetLayoutInflater(savedInstanceState);
      return result.cloneInContext(new FragmentContextWrapper(result,this));
    }}
