/*
 * Holds typed references to the leave details screen's toolbar and eight text views, one for each
 * shown detail from leave type through attachment. Both inflate overloads end in bind, which walks
 * the ids in a fixed order and stops at the first one absent from the layout. Because of this, a
 * binding is never built with a null field. The class sets no text or listeners; it only hands out
 * the views.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds fragment_leave_details.xml: a leave request's detail.
 */
public final class FragmentLeaveDetailsBinding implements ViewBinding {
  /**
   * This is what getRoot returns. The cast in bind requires the layout root to be a LinearLayout,
   * or bind throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView leaveTypeTextView;

  @NonNull
  public final TextView requesterTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final TextView declineReasonTextView;

  @NonNull
  public final TextView attachmentTextView;

  private FragmentLeaveDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView leaveTypeTextView, @NonNull TextView requesterTextView, @NonNull TextView statusTextView, @NonNull TextView dateTextView, @NonNull TextView durationTextView, @NonNull TextView reasonTextView, @NonNull TextView declineReasonTextView, @NonNull TextView attachmentTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.leaveTypeTextView = leaveTypeTextView;
    this.requesterTextView = requesterTextView;
    this.statusTextView = statusTextView;
    this.dateTextView = dateTextView;
    this.durationTextView = durationTextView;
    this.reasonTextView = reasonTextView;
    this.declineReasonTextView = declineReasonTextView;
    this.attachmentTextView = attachmentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself. parent, when given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_leave_details, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveDetailsBinding bind(@NonNull View rootView) {
    // id always holds the most recent id tried, and the error message after the block reads it.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: the toolbar is found but leaveTypeTextView is not. The break leaves id at
      // R.id.leaveTypeTextView, the message names that id, and the seven views after it are never
      // searched.
      id = R.id.leaveTypeTextView;
      TextView leaveTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTextView == null) {
        break missingId;
      }

      id = R.id.requesterTextView;
      TextView requesterTextView = ViewBindings.findChildViewById(rootView, id);
      if (requesterTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.declineReasonTextView;
      TextView declineReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (declineReasonTextView == null) {
        break missingId;
      }

      id = R.id.attachmentTextView;
      TextView attachmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTextView == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned a view, so every field passed to the
      // constructor is non-null.
      return new FragmentLeaveDetailsBinding((LinearLayout) rootView, toolbar, leaveTypeTextView, requesterTextView, statusTextView, dateTextView, durationTextView, reasonTextView, declineReasonTextView, attachmentTextView);
    }
    // getResourceName gives the id's package:type/name form, so the message names the view in
    // readable text instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
