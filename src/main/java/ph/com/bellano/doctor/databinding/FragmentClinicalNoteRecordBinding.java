/*
 * Wraps the clinical note record layout, a ScrollView holding a ProgressBar, a placeholder
 * TextView, a RecyclerView, and three Buttons, and exposes each of these views as a final field.
 * The inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * resolves the six ids in order and either returns a populated binding or throws a
 * NullPointerException that names the first id not found.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Fields are public and final so callers reach each view directly without further lookups; the
 * binding itself does not alter any view.
 */
public final class FragmentClinicalNoteRecordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView consultationPlaceholderTextView;

  @NonNull
  public final RecyclerView consultationRecyclerView;

  @NonNull
  public final Button consultationShowMoreButton;

  @NonNull
  public final Button patientProfileButton;

  @NonNull
  public final Button medicalHistoryButton;

  /**
   * Private: bind is the only caller, and it passes views already checked for null, so the NonNull
   * annotations on the fields hold.
   */
  private FragmentClinicalNoteRecordBinding(@NonNull ScrollView rootView, @NonNull ProgressBar progressBar, @NonNull TextView consultationPlaceholderTextView, @NonNull RecyclerView consultationRecyclerView, @NonNull Button consultationShowMoreButton, @NonNull Button patientProfileButton, @NonNull Button medicalHistoryButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.consultationPlaceholderTextView = consultationPlaceholderTextView;
    this.consultationRecyclerView = consultationRecyclerView;
    this.consultationShowMoreButton = consultationShowMoreButton;
    this.patientProfileButton = patientProfileButton;
    this.medicalHistoryButton = medicalHistoryButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params from, so the root comes
   * back unattached.
   */
  @NonNull
  public static FragmentClinicalNoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicalNoteRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the ScrollView root, not the
    // parent; when attachToParent is true the view is added afterwards, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_clinical_note_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicalNoteRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and then breaks on null, so the statement after the block knows
    // which of the six ids failed. Example: a layout lacking consultationRecyclerView passes the
    // first two checks and breaks on the third, leaving id set to that view.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.consultationPlaceholderTextView;
      TextView consultationPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (consultationPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.consultationRecyclerView;
      RecyclerView consultationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (consultationRecyclerView == null) {
        break missingId;
      }

      id = R.id.consultationShowMoreButton;
      Button consultationShowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (consultationShowMoreButton == null) {
        break missingId;
      }

      id = R.id.patientProfileButton;
      Button patientProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (patientProfileButton == null) {
        break missingId;
      }

      id = R.id.medicalHistoryButton;
      Button medicalHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (medicalHistoryButton == null) {
        break missingId;
      }

      // The cast narrows rootView for getRoot; a root that is not a ScrollView fails here with
      // ClassCastException, after all lookups have passed.
      return new FragmentClinicalNoteRecordBinding((ScrollView) rootView, progressBar, consultationPlaceholderTextView, consultationRecyclerView, consultationShowMoreButton, patientProfileButton, medicalHistoryButton);
    }
    // Only reached through a break; the exception message ends with the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
