package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayout. fileNameTextView is held separately and is not what getRoot returns.
 */
public final class AdapterMedicalFileBinding implements ViewBinding {

	public final LinearLayout rootLayout;

	@NonNull
	public final AppCompatTextView fileNameTextView;

	public AdapterMedicalFileBinding(@NonNull LinearLayout rootView,
			@NonNull AppCompatTextView fileNameTextView) {
		this.rootLayout = rootView;
		this.fileNameTextView = fileNameTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

}
