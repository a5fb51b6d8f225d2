/*
 * Gives a country code row typed access to its flag image and its name and code text views.
 * inflate builds adapter_country_code and passes the root to bind. bind looks up the flag, name
 * and code views in that order; the first one missing sends control to a NullPointerException that
 * carries its resource name, so a returned binding holds all three.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterCountryCodeBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final TextView countryNameTextView;

  @NonNull
  public final TextView countryCodeTextView;

  private AdapterCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView flagImageView, @NonNull TextView countryNameTextView, @NonNull TextView countryCodeTextView) {
    this.rootView = rootView;
    this.flagImageView = flagImageView;
    this.countryNameTextView = countryNameTextView;
    this.countryCodeTextView = countryCodeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, so the
    // caller sizes and attaches the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attach is false. A true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the id of the view that could not be found, which the throw below
    // reports.
    missingId: {
      id = R.id.flagImageView;
      // Searches the children of rootView; rootView itself is never a match.
      ImageView flagImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagImageView == null) {
        break missingId;
      }

      id = R.id.countryNameTextView;
      TextView countryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTextView == null) {
        break missingId;
      }

      id = R.id.countryCodeTextView;
      TextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new AdapterCountryCodeBinding((LinearLayout) rootView, flagImageView, countryNameTextView, countryCodeTextView);
    }
    // Example: with the flag found but no countryNameTextView, the message names that id and
    // countryCodeTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
