package ph.com.bellano.doctor.common.base;

import ad.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.di.BaseFragmentEntryPoint;

import g3.e;

import app.common.api.FeatureFlagData;

import t3.a_2;

import xc.c_2;

import yc.h_2;
import yc.m_2;

/**
 * Fragment base. featureFlagData is injected once, on first attach.
 */
public abstract class Hilt_BaseFragment extends Fragment implements b_2 {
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

    public Hilt_BaseFragment() {
    }

    public Hilt_BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        m_2 contextWrapper = this.componentManager;
        // This passes on the first attach, or when reattached to the same activity. Otherwise the
        // given message describes the failure: the existing wrapper would still hold the earlier
        // activity.
        a_2.c(contextWrapper == null || h_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, this returns null instead of wrapping a null context. Once attached,
        // callers always receive the wrapper.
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
        // The volatile field plus the lock mean only one manager is ever created, even under
        // concurrent calls.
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
        // Built on the first call only. contextChecked comes from the context present then and
        // stays fixed.
        if (this.componentManager == null) {
            this.componentManager = new m_2(super.getContext(), this);
            this.contextChecked = e.q(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning puts the wrapper behind every view this fragment inflates.
        return onGetLayoutInflater.cloneInContext(new m_2(onGetLayoutInflater, this));
    }

    public void inject() {
        // Both onAttach overloads reach here. The flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((BaseFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) ((BaseFragmentEntryPoint) j())).appComponent.featureFlagData.get();
        }
    }
}
