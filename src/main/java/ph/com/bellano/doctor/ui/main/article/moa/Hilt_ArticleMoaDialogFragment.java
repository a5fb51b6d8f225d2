/*
 * Dialog fragment base that injects featureFlagData into the ArticleMoaDialogFragment subclass at
 * attach time. Either onAttach overload creates the FragmentContextWrapper if it is absent, then
 * calls inject, which runs only once per instance. getContext serves the wrapper, and
 * onGetLayoutInflater clones the inflater into a new wrapper, so dialog views are inflated with
 * the fragment-aware context.
 */
package ph.com.bellano.doctor.ui.main.article.moa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import app.article.moa.ArticleMoaEntryPoint;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_ArticleMoaDialogFragment extends BaseDialogFragment {
    public boolean contextAvailable;
    public boolean injected = false;
    public FragmentContextWrapper componentManager = null;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean valid = true;
        FragmentContextWrapper fragmentComponentManager = this.componentManager;
        // The first attach passes because no wrapper exists yet. A later attach passes only when
        // the wrapper's activity is the attaching activity; otherwise IllegalStateException is
        // thrown.
        if (!(fragmentComponentManager == null || FragmentComponentManager.findActivity(fragmentComponentManager) == activity)) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            // Read together with wrapper creation and never refreshed; it decides whether
            // getContext may still answer after detaching.
            this.contextAvailable = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null without building a wrapper when the host context is gone and the flag is
        // false.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(new FragmentContextWrapper(superLayoutInflater, this));
    }

    public Hilt_ArticleMoaDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set first, so repeated attaches and failed lookups do not inject twice.
            this.injected = true;
            ArticleMoaEntryPoint entryPoint = (ArticleMoaEntryPoint) generatedComponent();
            ((ArticleMoaDialogFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }
}
