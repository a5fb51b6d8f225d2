/*
 * Supplies TermsFragment with feature flag data from the app component and replaces its Context
 * with a FragmentContextWrapper. Attach lazily builds the wrapper and then injects once. Whenever
 * a host exists, getContext returns that wrapper, so callers never get the raw host context
 * through this method.
 */
package ph.com.bellano.doctor.ui.main.settings.terms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.settings.TermsFragmentInjector;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_TermsFragment extends BaseFragment {
    public FragmentContextWrapper componentManager;
    public boolean contextValid;
    public boolean injected;public Hilt_TermsFragment(int contentLayoutId) {
      super(contentLayoutId);
this.injected=false;
    }@Override public final void onAttach(Activity activity){
      super.onAttach(activity);
      FragmentContextWrapper componentManager=this.componentManager;
      // A fragment reattached to a new activity fails here with IllegalStateException, because
      // findActivity on the cached wrapper returns the earlier activity.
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
      // TermsFragmentInjector is only a view of the component. The cast to ActivityComponentImpl
      // that follows is what exposes appComponent.
      TermsFragmentInjector injector=(TermsFragmentInjector)this.generatedComponent();
      ((TermsFragment)this).featureFlagData=(FeatureFlagData)((ActivityComponentImpl)injector).appComponent.featureFlagDataProvider.get();
    }}@Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
      LayoutInflater result=super.onGetLayoutInflater(savedInstanceState);
      // A new FragmentContextWrapper wraps each parent inflater; no instance is cached.
      return result.cloneInContext(new FragmentContextWrapper(result,this));
    }}
