/*
 * Binds the adapter_banner layout, whose root is itself the banner ImageView.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AdapterBannerBinding implements ViewBinding {

	public final ImageView rootImageView;

	@NonNull
	public final ImageView bannerImageView;

	public AdapterBannerBinding(@NonNull ImageView rootView,
			@NonNull ImageView bannerImageView) {
		this.rootImageView = rootView;
		this.bannerImageView = bannerImageView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootImageView;
	}

	@NonNull
	public static AdapterBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// There is no parentless overload, and attachToParent true needs a non-null parent for
		// addView.
		View root = inflater.inflate(ph.com.bellano.doctor.R.layout.adapter_banner, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdapterBannerBinding bind(@NonNull View rootView) {
		// A null root is rejected here with a NullPointerException naming rootView, since no child
		// lookup would catch it.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		ImageView bannerImageView = (ImageView) rootView;
		// The same ImageView fills both fields, so rootImageView and bannerImageView always refer
		// to one view.
		return new AdapterBannerBinding(bannerImageView, bannerImageView);
	}

}
