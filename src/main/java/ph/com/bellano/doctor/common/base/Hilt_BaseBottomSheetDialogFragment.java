package ph.com.bellano.doctor.common.base;

import ad.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di.ActivityComponentImpl;
import app.di.BaseBottomSheetEntryPoint;

import g3.e;

import app.common.api.FeatureFlagData;

import t3.a_2;

import xc.c_2;

import yc.h_2;
import yc.m_2;

/**
 * Bottom sheet base. featureFlagData is injected once, on first attach.
 */
public abstract class Hilt_BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements b_2 {
    public m_2 componentManager;
    public boolean contextChecked;
    public volatile h_2 fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        m_2 contextWrapper = this.componentManager;
        // This holds on first attach, or on reattach to the same activity. A second attach to a
        // different activity is reported with the given message, because the wrapper built first
        // still holds the old activity.
        a_2.c(contextWrapper == null || h_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, super's context is null and contextChecked is false, so this returns null
        // instead of wrapping null. Once attached, callers get the wrapper, not the raw context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // ad.b_2
    public final Object j() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new h_2(this);
                }
            }
        }
        return this.fragmentComponentManager.j();
    }

    public final void initComponentManager() {
        // Built only once. contextChecked is taken from the same context at that moment and never
        // updated later.
        if (this.componentManager == null) {
            this.componentManager = new m_2(super.getContext(), this);
            this.contextChecked = e.q(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloned so that views inflated for this fragment receive the wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new m_2(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // Set first so that both onAttach overloads can call inject() without injecting twice.
            this.injected = true;
            ((BaseBottomSheetDialogFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) ((BaseBottomSheetEntryPoint) j())).appComponent.featureFlagData.get();
        }
    }
}
