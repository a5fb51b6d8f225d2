/*
 * Binds the leave request layout to final fields under a LinearLayout root. These are a Toolbar, a
 * form LinearLayout, and five InputFieldLayout wrappers, each listed next to a TextView, Spinner
 * or EditText with the same name prefix. A file upload TextView, a RecyclerView of selected files
 * and a MaterialButton complete the set. inflate builds the tree from the layout resource and
 * passes its root to bind. bind resolves fifteen ids in a fixed order, breaks out at the first
 * missing one, and either returns a binding through the private constructor or throws a
 * NullPointerException naming that id.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

/**
 * Binds fragment_create_leave.xml: the leave request form: requester, type, dates, reason and files.
 */
public final class FragmentCreateLeaveBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast at the call site; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout formLinearLayout;

  /**
   * InputFieldLayout comes from the app's own widget package; the binding stores it beside
   * requesterTextView but does nothing to link the two, so any connection between a wrapper and
   * its view is made by the layout or the caller.
   */
  @NonNull
  public final InputFieldLayout requesterInputFieldLayout;

  @NonNull
  public final TextView requesterTextView;

  @NonNull
  public final InputFieldLayout leaveTypeInputFieldLayout;

  @NonNull
  public final Spinner leaveTypeSpinner;

  @NonNull
  public final InputFieldLayout startDateInputFieldLayout;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final InputFieldLayout endDateInputFieldLayout;

  @NonNull
  public final TextView endDateTextView;

  @NonNull
  public final InputFieldLayout reasonInputFieldLayout;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final TextView fileUploadTextView;

  @NonNull
  public final RecyclerView selectedFilesRecyclerView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Takes the fifteen views in the same order bind finds them; changing the layout means updating
   * the fields, this parameter list, the lookup chain and the call at the end of bind together.
   */
  private FragmentCreateLeaveBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout formLinearLayout, @NonNull InputFieldLayout requesterInputFieldLayout, @NonNull TextView requesterTextView, @NonNull InputFieldLayout leaveTypeInputFieldLayout, @NonNull Spinner leaveTypeSpinner, @NonNull InputFieldLayout startDateInputFieldLayout, @NonNull TextView startDateTextView, @NonNull InputFieldLayout endDateInputFieldLayout, @NonNull TextView endDateTextView, @NonNull InputFieldLayout reasonInputFieldLayout, @NonNull EditText reasonEditText, @NonNull TextView fileUploadTextView, @NonNull RecyclerView selectedFilesRecyclerView, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.formLinearLayout = formLinearLayout;
    this.requesterInputFieldLayout = requesterInputFieldLayout;
    this.requesterTextView = requesterTextView;
    this.leaveTypeInputFieldLayout = leaveTypeInputFieldLayout;
    this.leaveTypeSpinner = leaveTypeSpinner;
    this.startDateInputFieldLayout = startDateInputFieldLayout;
    this.startDateTextView = startDateTextView;
    this.endDateInputFieldLayout = endDateInputFieldLayout;
    this.endDateTextView = endDateTextView;
    this.reasonInputFieldLayout = reasonInputFieldLayout;
    this.reasonEditText = reasonEditText;
    this.fileUploadTextView = fileUploadTextView;
    this.selectedFilesRecyclerView = selectedFilesRecyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is still told not to
   * attach, so the view bind receives is the layout root.
   */
  @NonNull
  public static FragmentCreateLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLeaveBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null breaks out of the block, id names the
    // failing view. Example: a layout without leaveTypeSpinner passes toolbar, formLinearLayout,
    // requesterInputFieldLayout, requesterTextView and leaveTypeInputFieldLayout, then breaks on
    // the sixth check, and nothing after it is looked up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.formLinearLayout;
      LinearLayout formLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLinearLayout == null) {
        break missingId;
      }

      // Each InputFieldLayout id is checked just before the view with the same name prefix, so if
      // both are absent the error names the InputFieldLayout.
      id = R.id.requesterInputFieldLayout;
      InputFieldLayout requesterInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (requesterInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.requesterTextView;
      TextView requesterTextView = ViewBindings.findChildViewById(rootView, id);
      if (requesterTextView == null) {
        break missingId;
      }

      id = R.id.leaveTypeInputFieldLayout;
      InputFieldLayout leaveTypeInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.leaveTypeSpinner;
      Spinner leaveTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeSpinner == null) {
        break missingId;
      }

      id = R.id.startDateInputFieldLayout;
      InputFieldLayout startDateInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.startDateTextView;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.endDateInputFieldLayout;
      InputFieldLayout endDateInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.reasonInputFieldLayout;
      InputFieldLayout reasonInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.reasonEditText;
      EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      // The file views come after all five field groups, so they are only looked up once every
      // form field has been found.
      id = R.id.fileUploadTextView;
      TextView fileUploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadTextView == null) {
        break missingId;
      }

      id = R.id.selectedFilesRecyclerView;
      RecyclerView selectedFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only with all fifteen views non-null; the LinearLayout cast throws
      // ClassCastException if the layout's root has another type.
      return new FragmentCreateLeaveBinding((LinearLayout) rootView, toolbar, formLinearLayout, requesterInputFieldLayout, requesterTextView, leaveTypeInputFieldLayout, leaveTypeSpinner, startDateInputFieldLayout, startDateTextView, endDateInputFieldLayout, endDateTextView, reasonInputFieldLayout, reasonEditText, fileUploadTextView, selectedFilesRecyclerView, submitButton);
    }
    // Runs only after a break; the message joins a fixed prefix with the resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
