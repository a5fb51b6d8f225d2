/*
 * Adds dependency injection to the order dialog. On attach, ensureComponentManager builds a
 * context wrapper bound to this fragment. inject then sets featureFlagData on the
 * OrderDialogFragment subclass from the app component's provider. Afterwards getContext returns
 * that wrapper, and onGetLayoutInflater clones the inflater around a new wrapper.
 */
package ph.com.bellano.doctor.ui.history.consultation.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

import consultationorder.OrderDialogFragmentInjector;

import contextfix.ContextUtils;

import app.di.ActivityComponentImpl;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

public abstract class Hilt_OrderDialogFragment extends BaseDialogFragment {
   public FragmentContextWrapper componentManager;
   public boolean contextReady;
   /**
    * Set on the first inject, so the later call from the second onAttach overload does nothing.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper manager = this.componentManager;
      boolean sameActivity;
      // Passes when no wrapper exists yet or when its activity is this one, and re-attaching to
      // another activity throws IllegalStateException.
      if (manager != null && FragmentComponentManager.findActivity(manager) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureComponentManager();
      this.inject();
   }

   public Hilt_OrderDialogFragment(int layoutId) {
      super(layoutId);
   }

   @Override
   public final Context getContext() {
      // Without an attached context the fragment reports none, unless the flag says otherwise
      if (super.getContext() == null && !this.contextReady) {
         return null;
      }
      this.ensureComponentManager();
      return this.componentManager;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // If this object is not an OrderDialogFragment or the component is not
         // ActivityComponentImpl, the casts below throw ClassCastException.
         OrderDialogFragmentInjector injector = (OrderDialogFragmentInjector) this.generatedComponent();
         ((OrderDialogFragment) this).featureFlagData =
            (FeatureFlagData) ((ActivityComponentImpl) injector).appComponent.featureFlagDataProvider.get();
      }
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         // The wrapper is built only once, and contextReady is computed from the same host context
         // and not revisited.
         this.componentManager = new FragmentContextWrapper(super.getContext(), this);
         this.contextReady = ContextUtils.isGetContextFixDisabled(super.getContext());
      }
   }
}
