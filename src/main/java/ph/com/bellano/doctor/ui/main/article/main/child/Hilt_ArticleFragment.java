/*
 * Fragment base that injects featureFlagData into the ArticleFragment subclass when the fragment
 * attaches. Each onAttach overload creates the FragmentContextWrapper if it is missing, then runs
 * inject, which the injected flag limits to one pass. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater into a fresh wrapper, so inflated views get the
 * fragment-aware context.
 */
package ph.com.bellano.doctor.ui.main.article.main.child;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.di.article.ArticleFragmentInjector;

import app.di.ActivityComponentImpl;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_ArticleFragment extends BaseFragment {
    public boolean contextAvailable;
    public boolean injected = false;
    public FragmentContextWrapper componentManager = null;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean valid = true;
        FragmentContextWrapper fragmentComponentManager = this.componentManager;
        // On the first attach componentManager is null and the check passes. After that, the
        // wrapper's activity must equal the attaching one, or checkState throws
        // IllegalStateException.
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
            // Captured only when the wrapper is first built; getContext relies on it once the host
            // context becomes null.
            this.contextAvailable = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context and with the flag false, callers get null and no wrapper is made.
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

    public Hilt_ArticleFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Marked before the lookup, so the second onAttach call and any later attach do
            // nothing here.
            this.injected = true;
            ArticleFragmentInjector entryPoint = (ArticleFragmentInjector) generatedComponent();
            ((ArticleFragment) this).featureFlagData = (FeatureFlagData) ((ActivityComponentImpl) entryPoint).appComponent.featureFlagDataProvider.get();
        }
    }
}
