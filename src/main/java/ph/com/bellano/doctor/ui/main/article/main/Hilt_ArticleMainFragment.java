/*
 * Fragment base that wires in dependencies when the fragment attaches to its host. Both onAttach
 * overloads make sure a FragmentContextWrapper exists around the host context, then call inject.
 * inject fills featureFlagData on the ArticleMainFragment subclass from the app component, once
 * per instance. getContext and onGetLayoutInflater hand out wrapped contexts, so callers and
 * inflated views see the fragment-aware context rather than the bare host.
 */
package ph.com.bellano.doctor.ui.main.article.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.work.WorkManager;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import app.viewmodel.ArticleMainEntryPoint;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_ArticleMainFragment extends BaseFragment {
    public boolean contextAvailable;
    public boolean injected = false;
    public FragmentContextWrapper componentManager = null;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean valid = true;
        FragmentContextWrapper fragmentComponentManager = this.componentManager;
        // Passes on the first attach, when no wrapper exists yet. On later attaches it passes only
        // if the wrapper's activity is the one now attaching, so a fragment moved to a new
        // activity fails the check with IllegalStateException.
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
            // The flag is read once, when the wrapper is created, and lets getContext keep
            // returning the wrapper after the host context is gone.
            this.contextAvailable = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the flag is false, null is returned instead of
        // creating a wrapper.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new wrapper instead of reusing componentManager.
        return superLayoutInflater.cloneInContext(new FragmentContextWrapper(superLayoutInflater, this));
    }

    public Hilt_ArticleMainFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the lookups, so a later attach skips injection, and a lookup that throws
            // is not retried.
            this.injected = true;
            ArticleMainEntryPoint entryPoint = (ArticleMainEntryPoint) generatedComponent();
            // This cast throws ClassCastException unless this object is an ArticleMainFragment.
            BaseFragment fragment = (ArticleMainFragment) this;
            AppComponent appComponent = ((ActivityComponentImpl) entryPoint).appComponent;
            fragment.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
            // The WorkManager instance is resolved but not kept.
            WorkManager manager = (WorkManager) appComponent.workManagerProvider.get();
        }
    }
}
