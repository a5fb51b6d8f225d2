/*
 * Binds one calendar appointment row: a separator and a decoration view, the appointment's
 * constraint container, and four text fields. inflate builds adapter_calendar_appointment and
 * passes the root to bind. bind looks up all seven children in field order and either returns a
 * binding holding all of them or throws a NullPointerException with the resource name of the first
 * missing id. Callers get typed fields, including the ConstraintLayout, without casting.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds adapter_calendar_appointment.xml: one appointment of the chosen day.
 */
public final class AdapterCalendarAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View separatorView;

  /**
   * Typed as ConstraintLayout, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout appointmentConstraintLayout;

  /**
   * Like separatorView, any View subclass is accepted here.
   */
  @NonNull
  public final View decorationView;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final TextView scheduleTextView;

  @NonNull
  public final TextView happeningNowTextView;

  private AdapterCalendarAppointmentBinding(@NonNull LinearLayout rootView, @NonNull View separatorView, @NonNull ConstraintLayout appointmentConstraintLayout, @NonNull View decorationView, @NonNull TextView patientNameTextView, @NonNull TextView reasonTextView, @NonNull TextView scheduleTextView, @NonNull TextView happeningNowTextView) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.appointmentConstraintLayout = appointmentConstraintLayout;
    this.decorationView = decorationView;
    this.patientNameTextView = patientNameTextView;
    this.reasonTextView = reasonTextView;
    this.scheduleTextView = scheduleTextView;
    this.happeningNowTextView = happeningNowTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCalendarAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCalendarAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated row root instead of parent. The
    // addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_calendar_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCalendarAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw, with id naming the view being
    // sought.
    missingId: {
      id = R.id.separatorView;
      // Looked up among rootView's children only, never rootView itself.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.appointmentConstraintLayout;
      // The result is assigned as ConstraintLayout, so a found view of another class throws
      // ClassCastException rather than taking the NullPointerException path.
      ConstraintLayout appointmentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.decorationView;
      View decorationView = ViewBindings.findChildViewById(rootView, id);
      if (decorationView == null) {
        break missingId;
      }

      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      TextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

      // Final check; once it passes, all seven views are non-null.
      id = R.id.happeningNowTextView;
      TextView happeningNowTextView = ViewBindings.findChildViewById(rootView, id);
      if (happeningNowTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Four of them are TextViews, so
      // swapping any two would still compile but would wire the wrong views.
      return new AdapterCalendarAppointmentBinding((LinearLayout) rootView, separatorView, appointmentConstraintLayout, decorationView, patientNameTextView, reasonTextView, scheduleTextView, happeningNowTextView);
    }
    // Example: a row missing only happeningNowTextView reaches this line with id set to that
    // view's id, after the first six lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
