/*
 * Collects typed references to the views of a LinearLayout-rooted referral detail layout,
 * including a toolbar, a divider and a ShapeableImageView photo. inflate creates the tree from
 * R.layout.fragment_referral_details and hands its root to bind. bind finds each of the 13
 * required children by id and passes them to the constructor; a missing child ends in a
 * NullPointerException naming its id.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import ph.com.bellano.doctor.R;

public final class FragmentReferralDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView doctorNameTextView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView notesTextView;

  @NonNull
  public final AppCompatTextView reasonTextView;

  @NonNull
  public final ShapeableImageView photoImageView;

  @NonNull
  public final AppCompatTextView referralIdTextView;

  @NonNull
  public final AppCompatTextView remarksTextView;

  @NonNull
  public final AppCompatTextView specialtyTextView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order differs from field order, because toolbar comes before titleTextView here. Ten
   * parameters are AppCompatTextView, so two swapped ones still compile, and bind's call must
   * follow this list.
   */
  public FragmentReferralDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountTextView, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView doctorNameTextView, @NonNull View dividerView,
      @NonNull AppCompatTextView notesTextView, @NonNull AppCompatTextView reasonTextView,
      @NonNull ShapeableImageView photoImageView, @NonNull AppCompatTextView referralIdTextView,
      @NonNull AppCompatTextView remarksTextView, @NonNull AppCompatTextView specialtyTextView,
      @NonNull AppCompatTextView statusTextView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.dateTextView = dateTextView;
    this.doctorNameTextView = doctorNameTextView;
    this.dividerView = dividerView;
    this.notesTextView = notesTextView;
    this.reasonTextView = reasonTextView;
    this.photoImageView = photoImageView;
    this.referralIdTextView = referralIdTextView;
    this.remarksTextView = remarksTextView;
    this.specialtyTextView = specialtyTextView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but does not attach there. With attachToParent
    // true the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_referral_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Checks 13 ids in the order of the constructor parameters, and the first absent one decides the
   * error message; for example, a layout lacking both remarksTextView and statusTextView reports
   * remarksTextView.
   */
  @NonNull
  public static FragmentReferralDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountTextView;
      AppCompatTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.doctorNameTextView;
      AppCompatTextView doctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.notesTextView;
      AppCompatTextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      AppCompatTextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ShapeableImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.referralIdTextView;
      AppCompatTextView referralIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (referralIdTextView == null) {
        break missingId;
      }

      id = R.id.remarksTextView;
      AppCompatTextView remarksTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarksTextView == null) {
        break missingId;
      }

      id = R.id.specialtyTextView;
      AppCompatTextView specialtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Looked up before titleTextView to mirror the constructor order; swapping these two lookups
      // would only change which id is reported when both are missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException even after all lookups succeeded.
      return new FragmentReferralDetailsBinding((LinearLayout) rootView, amountTextView, dateTextView, doctorNameTextView, dividerView, notesTextView, reasonTextView, photoImageView, referralIdTextView, remarksTextView, specialtyTextView, statusTextView, toolbar, titleTextView);
    }
    // id names the failed lookup, and getResourceName turns it into a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
