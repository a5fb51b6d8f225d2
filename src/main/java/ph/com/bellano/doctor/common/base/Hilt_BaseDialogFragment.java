package ph.com.bellano.doctor.common.base;

import ad.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.di.BaseDialogFragmentEntryPoint;

import g3.e;

import app.common.api.FeatureFlagData;

import t3.a_2;

import xc.c_2;

import yc.h_2;
import yc.m_2;

/**
 * Dialog fragment base. featureFlagData is injected once, on first attach.
 */
public abstract class Hilt_BaseDialogFragment extends DialogFragment implements b_2 {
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

    public Hilt_BaseDialogFragment() {
    }

    public Hilt_BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        m_2 contextWrapper = this.componentManager;
        // This holds on first attach, or on reattach to the same activity. Attaching to a
        // different activity is reported with the given message, because the wrapper from the
        // first attach still refers to the old one.
        a_2.c(contextWrapper == null || h_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public Context getContext() {
        // Until attached, this returns null rather than a wrapper around a null context. After
        // that it returns the wrapper, not super's context.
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
        // Double-checked locking on a volatile field, so threads calling j() concurrently share
        // one manager.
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
        // Created once. contextChecked is recorded from the same context at creation and is not
        // refreshed afterwards.
        if (this.componentManager == null) {
            this.componentManager = new m_2(super.getContext(), this);
            this.contextChecked = e.q(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives views inflated here the wrapper context.
        return onGetLayoutInflater.cloneInContext(new m_2(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // Set before the lookup so that repeated attach calls inject only once.
            this.injected = true;
            ((BaseDialogFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) ((BaseDialogFragmentEntryPoint) j())).appComponent.featureFlagData.get();
        }
    }
}
