/*
 * Binds the dialog_history_order layout: seven text views and the orderRecyclerView list become
 * final fields of one object. inflate builds the tree from that layout, optionally adds it to a
 * parent, and hands it to bind; bind can also take a tree built elsewhere. Lookups run in
 * declaration order and the first absent id ends with a NullPointerException naming it, so no
 * partly filled object is ever returned. The binding sets no text and no adapter; filling the
 * views is left to the caller.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class DialogHistoryOrderBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns this same object every time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final TextView birthdateTextView;

  @NonNull
  public final TextView appointmentDateTextView;

  @NonNull
  public final TextView appointmentTimeTextView;

  @NonNull
  public final TextView assessmentTextView;

  @NonNull
  public final TextView followUpTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Held as a RecyclerView with no adapter or layout manager set here, so the caller has to supply
   * both before items appear.
   */
  @NonNull
  public final RecyclerView orderRecyclerView;

  private DialogHistoryOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView patientNameTextView, @NonNull TextView birthdateTextView, @NonNull TextView appointmentDateTextView, @NonNull TextView appointmentTimeTextView, @NonNull TextView assessmentTextView, @NonNull TextView followUpTextView, @NonNull TextView titleTextView, @NonNull RecyclerView orderRecyclerView) {
    this.rootView = rootView;
    this.patientNameTextView = patientNameTextView;
    this.birthdateTextView = birthdateTextView;
    this.appointmentDateTextView = appointmentDateTextView;
    this.appointmentTimeTextView = appointmentTimeTextView;
    this.assessmentTextView = assessmentTextView;
    this.followUpTextView = followUpTextView;
    this.titleTextView = titleTextView;
    this.orderRecyclerView = orderRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attach step under the flag's
    // control.
    View root = inflater.inflate(R.layout.dialog_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the error path reads after a break.
    int id;
    missingId: {
      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.birthdateTextView;
      TextView birthdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdateTextView == null) {
        break missingId;
      }

      id = R.id.appointmentDateTextView;
      TextView appointmentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateTextView == null) {
        break missingId;
      }

      id = R.id.appointmentTimeTextView;
      TextView appointmentTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeTextView == null) {
        break missingId;
      }

      id = R.id.assessmentTextView;
      TextView assessmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (assessmentTextView == null) {
        break missingId;
      }

      id = R.id.followUpTextView;
      TextView followUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (followUpTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      // The generic findChildViewById infers RecyclerView from the variable; a view with this id
      // of another type would fail with ClassCastException.
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      return new DialogHistoryOrderBinding((LinearLayout) rootView, patientNameTextView, birthdateTextView, appointmentDateTextView, appointmentTimeTextView, assessmentTextView, followUpTextView, titleTextView, orderRecyclerView);
    }
    // getResourceName turns the numeric id back into a name such as package:id/orderRecyclerView
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
