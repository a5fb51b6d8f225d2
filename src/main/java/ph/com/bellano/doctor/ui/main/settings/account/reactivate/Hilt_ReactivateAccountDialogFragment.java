/*
 * Attaches the reactivate-account dialog to the app's dependency graph and gives it a wrapped
 * Context. On attach, ensureComponentManager builds one FragmentContextWrapper around the host
 * context, then inject pulls feature flag data and a CookieManager from the app-level component
 * once per instance. getContext and onGetLayoutInflater hand out wrapper contexts, so views
 * inflated here see a context tied to this fragment. ReactivateAccountDialogFragment must extend
 * this class, because inject casts this to it.
 */
package ph.com.bellano.doctor.ui.main.settings.account.reactivate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.CookieManager;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import app.reactivate.ReactivateAccountEntryPoint;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

import contextfix.ContextUtils;

public abstract class Hilt_ReactivateAccountDialogFragment extends BaseDialogFragment {
    public FragmentContextWrapper componentManager;
    public boolean contextValid;
    /**
     * The layout id passes straight to BaseDialogFragment, and injected starts false so that the
     * first attach performs injection.
     */
    public boolean injected;public Hilt_ReactivateAccountDialogFragment(int contentLayoutId) {
      super(contentLayoutId);
this.injected=false;
    }@Override public final void onAttach(Activity activity){
      super.onAttach(activity);
      FragmentContextWrapper componentManager=this.componentManager;
      // Rejects reattaching to a different activity. If a wrapper already exists, its activity
      // must be the one now attaching, or checkState throws, because the cached wrapper would
      // still wrap the old host's context.
      Preconditions.checkState((componentManager==null || FragmentComponentManager.findActivity(componentManager)==activity),"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
    }@Override public final void onAttach(Context context){
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
    }public final void ensureComponentManager(){if(this.componentManager==null){this.componentManager=new FragmentContextWrapper(super.getContext(),this);
      // This runs only when the wrapper is first created, so the flag reflects the context at that
      // moment. getContext later reads it to decide whether a detached fragment still returns its
      // wrapper.
      this.contextValid=ContextUtils.isGetContextFixDisabled(super.getContext());
    }
    }@Override public final Context getContext(){if(super.getContext()==null && (!this.contextValid)){return null;
    }this.ensureComponentManager();
      return this.componentManager;
    }@Override public final void inject(){if(!this.injected){
      this.injected=true;
      ReactivateAccountEntryPoint entryPoint=(ReactivateAccountEntryPoint)this.generatedComponent();
      BaseDialogFragment fragment=(ReactivateAccountDialogFragment)this;
      AppComponent appComponent=((ActivityComponentImpl)entryPoint).appComponent;
      fragment.featureFlagData=(FeatureFlagData)appComponent.featureFlagDataProvider.get();
      CookieManager cookieManager=(CookieManager)appComponent.cookieManagerProvider.get();
    }}@Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
      LayoutInflater result=super.onGetLayoutInflater(savedInstanceState);
      // A fresh FragmentContextWrapper is built on every call; the parent inflater itself is left unchanged.
      return result.cloneInContext(new FragmentContextWrapper(result,this));
    }}
