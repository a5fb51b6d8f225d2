package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root with the country-code list. getRoot returns the root; the list is reached
 * through countryCodeRecyclerView.
 */
public final class DialogCountryCodeBinding implements ViewBinding {

	public final LinearLayout rootLayout;

	@NonNull
	public final RecyclerView countryCodeRecyclerView;

	public DialogCountryCodeBinding(@NonNull LinearLayout rootView,
			@NonNull RecyclerView countryCodeRecyclerView, @NonNull Toolbar toolbar) {
		this.rootLayout = rootView;
		this.countryCodeRecyclerView = countryCodeRecyclerView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

}
