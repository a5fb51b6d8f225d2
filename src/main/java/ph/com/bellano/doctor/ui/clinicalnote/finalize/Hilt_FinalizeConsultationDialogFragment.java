package ph.com.bellano.doctor.ui.clinicalnote.finalize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.CookieManager;

import clinicalnote.finalize.coroutines.ClinicalNoteFinalizeEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

/**
 * Only FinalizeConsultationDialogFragment may extend this class, because inject() casts this to
 * that type. Any other subclass throws ClassCastException on attach.
 */
public abstract class Hilt_FinalizeConsultationDialogFragment extends BaseDialogFragment {

    /** Context wrapper around super's Context, created lazily. */
    public FragmentContextWrapper componentManager;

    /** When set, getContext() returns the wrapper even while super's Context is null. */
    public boolean disableGetContextFallback;

    /** Whether the Hilt injection of the fragment has been initialized. */
    public boolean injected = false;

    public Hilt_FinalizeConsultationDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Hilt fragments are injected once {@code onAttach()} is called.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // When super's Context is null and the fallback is not enabled, null is returned without
        // creating the wrapper.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first, so a failing provider makes the injection not run again on a
            // later attach.
            injected = true;
            // generatedComponent() must return an object that is both a ClinicalNoteFinalizeEntryPoint and an
            // ActivityComponentImpl. If either cast fails, the exception is thrown during attach.
            ClinicalNoteFinalizeEntryPoint component = (ClinicalNoteFinalizeEntryPoint) generatedComponent();
            BaseDialogFragment fragment = (FinalizeConsultationDialogFragment) this;
            AppComponent appComponent = ((ActivityComponentImpl) component).appComponent;
            // featureFlagData is assigned before the cookie manager is resolved, so it stays set
            // even if that later get() throws. Any work that get() does still runs at attach time.
            fragment.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
            // The cookie manager is resolved but not stored.
            CookieManager cookieManager = (CookieManager) appComponent.cookieManagerProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFallback = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
}
