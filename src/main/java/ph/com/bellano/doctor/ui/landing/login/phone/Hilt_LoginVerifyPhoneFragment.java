/*
 * Gives LoginVerifyPhoneFragment a wrapped context and its featureFlagData when it attaches. Both
 * onAttach overloads call ensureComponentManager and then inject. getContext and
 * onGetLayoutInflater hand out FragmentContextWrapper instances in place of the host's context.
 * The state is held in three fields, and the wrapper is built once, on the first call that finds
 * it null.
 */
package ph.com.bellano.doctor.ui.landing.login.phone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.login.phoneverify.LoginVerifyPhoneFragmentEntryPoint;

import app.di.ActivityComponentImpl;

import contextfix.ContextUtils;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

/**
 * Only LoginVerifyPhoneFragment may extend this, since inject() casts to it before assigning featureFlagData.
 */
public abstract class Hilt_LoginVerifyPhoneFragment extends BaseFragment {
    /**
     * Built lazily by ensureComponentManager, and afterwards returned by getContext in place of
     * the host's context.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Taken from ContextUtils.isGetContextFixDisabled when the wrapper is built. While false,
     * getContext returns null once the fragment has no host context.
     */
    public boolean contextValid;
    /**
     * Guards inject so featureFlagData is assigned once per instance.
     */
    public boolean injected;

    public Hilt_LoginVerifyPhoneFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // A repeat attach is allowed only when the existing wrapper belongs to the same activity;
        // a different activity makes checkState throw.
        Preconditions.checkState((componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // If both overloads run for one attach, the null check and the injected flag keep the
        // wrapper creation and the injection to one each.
        this.inject();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // super.getContext gives the host's context to wrap; this.getContext would return the
            // wrapper.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextValid = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null host context returns null only while contextValid is false. Once the wrapper
        // exists with contextValid true, it keeps being returned after detach.
        if (super.getContext() == null && (!this.contextValid)) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            LoginVerifyPhoneFragmentEntryPoint entryPoint = (LoginVerifyPhoneFragmentEntryPoint) this.generatedComponent();
            ((LoginVerifyPhoneFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built per call, so views inflated for this fragment resolve their
        // context through it.
        return result.cloneInContext(new FragmentContextWrapper(result, this));
    }
}
