package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root and banner are two distinct ImageView arguments. getRoot returns the root, not
 * bannerImageView.
 */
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

}
