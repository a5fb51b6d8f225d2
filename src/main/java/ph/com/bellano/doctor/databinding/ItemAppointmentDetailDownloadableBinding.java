/*
 * Gives typed access to eight image views of one inflated layout: a download icon and an edit icon
 * for each of four documents. inflate builds the view tree and feeds its root to bind, which
 * callers can also use on an existing view. bind resolves the eight IDs one by one, in field
 * order, and constructs the binding only when all are found. Otherwise it throws before any
 * instance exists, so no public field is ever null.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds item_appointment_detail_downloadable.xml: download and edit of the note, certificate, order and prescription.
 */
public final class ItemAppointmentDetailDownloadableBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, returned by getRoot; it is the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clinicalNoteDownloadImageView;

  @NonNull
  public final ImageView clinicalNoteEditImageView;

  @NonNull
  public final ImageView certificateDownloadImageView;

  @NonNull
  public final ImageView certificateEditImageView;

  @NonNull
  public final ImageView orderDownloadImageView;

  @NonNull
  public final ImageView orderEditImageView;

  @NonNull
  public final ImageView prescriptionDownloadImageView;

  @NonNull
  public final ImageView prescriptionEditImageView;

  /**
   * Private: the only caller is bind, which passes views it has already checked for null.
   */
  private ItemAppointmentDetailDownloadableBinding(@NonNull LinearLayout rootView, @NonNull ImageView clinicalNoteDownloadImageView, @NonNull ImageView clinicalNoteEditImageView, @NonNull ImageView certificateDownloadImageView, @NonNull ImageView certificateEditImageView, @NonNull ImageView orderDownloadImageView, @NonNull ImageView orderEditImageView, @NonNull ImageView prescriptionDownloadImageView, @NonNull ImageView prescriptionEditImageView) {
    this.rootView = rootView;
    this.clinicalNoteDownloadImageView = clinicalNoteDownloadImageView;
    this.clinicalNoteEditImageView = clinicalNoteEditImageView;
    this.certificateDownloadImageView = certificateDownloadImageView;
    this.certificateEditImageView = certificateEditImageView;
    this.orderDownloadImageView = orderDownloadImageView;
    this.orderEditImageView = orderEditImageView;
    this.prescriptionDownloadImageView = prescriptionDownloadImageView;
    this.prescriptionEditImageView = prescriptionEditImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailDownloadableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailDownloadableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. parent is passed only so the layout params
    // fit it, and the root is added by hand below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_appointment_detail_downloadable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailDownloadableBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any null lookup breaks out with id still
    // set to the ID being searched. If the first five views are found but orderEditImageView is
    // missing, id equals R.id.orderEditImageView and the exception message ends with that
    // resource's name.
    missingId: {
      id = R.id.clinicalNoteDownloadImageView;
      // Finds views below rootView only; rootView itself is never matched.
      ImageView clinicalNoteDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (clinicalNoteDownloadImageView == null) {
        break missingId;
      }

      id = R.id.clinicalNoteEditImageView;
      ImageView clinicalNoteEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (clinicalNoteEditImageView == null) {
        break missingId;
      }

      id = R.id.certificateDownloadImageView;
      ImageView certificateDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (certificateDownloadImageView == null) {
        break missingId;
      }

      id = R.id.certificateEditImageView;
      ImageView certificateEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (certificateEditImageView == null) {
        break missingId;
      }

      id = R.id.orderDownloadImageView;
      ImageView orderDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderDownloadImageView == null) {
        break missingId;
      }

      id = R.id.orderEditImageView;
      ImageView orderEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderEditImageView == null) {
        break missingId;
      }

      id = R.id.prescriptionDownloadImageView;
      ImageView prescriptionDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionDownloadImageView == null) {
        break missingId;
      }

      id = R.id.prescriptionEditImageView;
      ImageView prescriptionEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionEditImageView == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemAppointmentDetailDownloadableBinding((LinearLayout) rootView, clinicalNoteDownloadImageView, clinicalNoteEditImageView, certificateDownloadImageView, certificateEditImageView, orderDownloadImageView, orderEditImageView, prescriptionDownloadImageView, prescriptionEditImageView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
