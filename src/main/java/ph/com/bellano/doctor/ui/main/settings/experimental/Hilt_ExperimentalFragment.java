/*
 * Wires the experimental settings screen into the app component and routes its Context through a
 * FragmentContextWrapper. Either onAttach overload creates the wrapper lazily and then runs
 * inject, which copies FeatureFlagData and FeatureFlagPreferences from app-level providers into
 * fields of ExperimentalFragment. After the first call, the null check on componentManager and the
 * injected flag make repeated attach calls do nothing, so both overloads may run for a single
 * attach without double work.
 */
package ph.com.bellano.doctor.ui.main.settings.experimental;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;
import app.common.api.FeatureFlagPreferences;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.settings.experimental.ExperimentalSettingsEntryPoint;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_ExperimentalFragment extends BaseFragment {
    public FragmentContextWrapper componentManager;
    public boolean contextValid;
    public boolean injected;public Hilt_ExperimentalFragment(int contentLayoutId) {
      super(contentLayoutId);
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
      ExperimentalSettingsEntryPoint entryPoint=(ExperimentalSettingsEntryPoint)this.generatedComponent();
      ExperimentalFragment fragment=(ExperimentalFragment)this;
      // The entry point is cast to ActivityComponentImpl to reach appComponent, so
      // generatedComponent must return that class or this line throws ClassCastException.
      AppComponent appComponent=((ActivityComponentImpl)entryPoint).appComponent;
      fragment.featureFlagData=(FeatureFlagData)appComponent.featureFlagDataProvider.get();
      fragment.featureFlagDataManager=(FeatureFlagPreferences)appComponent.featureFlagPreferencesProvider.get();
    }}@Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
      LayoutInflater result=super.onGetLayoutInflater(savedInstanceState);
      return result.cloneInContext(new FragmentContextWrapper(result,this));
    }}
