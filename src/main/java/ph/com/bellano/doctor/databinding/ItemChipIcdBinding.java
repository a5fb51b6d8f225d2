/*
 * Binds a layout whose root is a single Material Chip with no child views, so bind only checks for
 * null and casts.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import ph.com.bellano.doctor.R;

public final class ItemChipIcdBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemChipIcdBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipIcdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipIcdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chip_icd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipIcdBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup runs here that would fail first; a null
    // argument throws NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Chip throws ClassCastException.
    return new ItemChipIcdBinding((Chip) rootView);
  }
}
