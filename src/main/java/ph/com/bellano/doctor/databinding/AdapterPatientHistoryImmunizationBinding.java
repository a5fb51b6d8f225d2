/*
 * Holds direct references to the six text views of one immunization-history row under a
 * LinearLayout root, covering vaccine, brand name, series, site, route and next dose date. The
 * static inflate overloads create the row from its layout and hand the root to bind, which looks
 * up the six children in a fixed order and only builds an instance when all are found. The
 * resulting object keeps no state beyond these references.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterPatientHistoryImmunizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vaccineTextView;

  @NonNull
  public final TextView brandNameTextView;

  @NonNull
  public final TextView seriesTextView;

  @NonNull
  public final TextView siteTextView;

  @NonNull
  public final TextView routeTextView;

  @NonNull
  public final TextView nextDoseOnTextView;

  private AdapterPatientHistoryImmunizationBinding(@NonNull LinearLayout rootView, @NonNull TextView vaccineTextView, @NonNull TextView brandNameTextView, @NonNull TextView seriesTextView, @NonNull TextView siteTextView, @NonNull TextView routeTextView, @NonNull TextView nextDoseOnTextView) {
    this.rootView = rootView;
    this.vaccineTextView = vaccineTextView;
    this.brandNameTextView = brandNameTextView;
    this.seriesTextView = seriesTextView;
    this.siteTextView = siteTextView;
    this.routeTextView = routeTextView;
    this.nextDoseOnTextView = nextDoseOnTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientHistoryImmunizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from a container; use the
    // three-argument overload when the row goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientHistoryImmunizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_patient_history_immunization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientHistoryImmunizationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, and a null result breaks out of this labelled
    // block, skipping the constructor and landing on the error path. For example, if only
    // routeTextView is absent, the first four lookups succeed, id is R.id.routeTextView at the
    // break, and nextDoseOnTextView is never searched.
    missingId: {
      id = R.id.vaccineTextView;
      TextView vaccineTextView = ViewBindings.findChildViewById(rootView, id);
      if (vaccineTextView == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.seriesTextView;
      TextView seriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (seriesTextView == null) {
        break missingId;
      }

      id = R.id.siteTextView;
      TextView siteTextView = ViewBindings.findChildViewById(rootView, id);
      if (siteTextView == null) {
        break missingId;
      }

      id = R.id.routeTextView;
      TextView routeTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeTextView == null) {
        break missingId;
      }

      id = R.id.nextDoseOnTextView;
      TextView nextDoseOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextDoseOnTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new AdapterPatientHistoryImmunizationBinding((LinearLayout) rootView, vaccineTextView, brandNameTextView, seriesTextView, siteTextView, routeTextView, nextDoseOnTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
