/*
 * Gives a bottom-sheet dialog fragment a wrapped context and its injected fields. Both onAttach
 * overloads create the FragmentContextWrapper through ensureComponentManager before calling
 * inject. inject casts the generated component to reach the app component and sets featureFlagData
 * on this fragment, cast to CommonWebDialogFragment. getContext and onGetLayoutInflater then hand
 * out wrapped contexts, and componentContext and injected2 keep wrapping and injection to one run
 * per instance.
 */
package ph.com.bellano.doctor.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.CookieManager;

import androidx.annotation.LayoutRes;

import dialog.CommonWebDialogEntryPoint;

import contextfix.ContextUtils;

import app.common.api.FeatureFlagData;

import ph.com.bellano.doctor.common.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import componentmanager.FragmentComponentManager;
import componentmanager.FragmentContextWrapper;

public abstract class Hilt_CommonWebDialogFragment extends BaseBottomSheetDialogFragment {

	public FragmentContextWrapper componentContext;

	public boolean contextReady;

	public boolean injected2;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		inject();
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper componentContext = this.componentContext;
		// The check passes on the first attach, when no wrapper exists yet. It fails when a later
		// attach brings a different activity from the one the wrapper was built from.
		Preconditions.checkState(componentContext == null
				|| FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! "
				+ "Hilt Fragments should not be retained.");
		ensureComponentManager();
		inject();
	}

	public Hilt_CommonWebDialogFragment (@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
		injected2 = false;
	}

	@Override
	public final Context getContext() {
		// Null comes back only when the base context is gone and contextReady is false; otherwise
		// the wrapper is created if needed and returned.
		if (super.getContext() == null && !contextReady) {
			return null;
		}
		ensureComponentManager();
		return componentContext;
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflaterfragmentManager =  super.onGetLayoutInflater(savedInstanceState);
		// The clone carries a wrapper around the inflater, so views inflated for this fragment get
		// the wrapped context.
		return inflaterfragmentManager.cloneInContext(new FragmentContextWrapper(inflaterfragmentManager, this));
	}

	/** Injects the fragment's dependencies once, from the generated component. */
	@Override
	public final void inject() {
		if (!injected2) {
			// The flag is set before the lookups, so the second onAttach overload, or a retry
			// after a failing lookup, skips injection.
			injected2 = true;
			CommonWebDialogEntryPoint entryPoint = (CommonWebDialogEntryPoint) generatedComponent();
			CommonWebDialogFragment fragment = (CommonWebDialogFragment) this;
			AppComponent appComponent = ((ActivityComponentImpl) entryPoint).appComponent;
			fragment.featureFlagData = (FeatureFlagData) appComponent.featureFlagDataProvider.get();
			CookieManager cookieManager = (CookieManager) appComponent.cookieManagerProvider.get();
		}
	}

	/** Wraps the base context once and records whether the getContext fix is disabled. */
	public final void ensureComponentManager() {
		if (componentContext == null) {
			componentContext = new FragmentContextWrapper(super.getContext(), this);
			contextReady = ContextUtils.isGetContextFixDisabled(super.getContext());
		}
	}

}
