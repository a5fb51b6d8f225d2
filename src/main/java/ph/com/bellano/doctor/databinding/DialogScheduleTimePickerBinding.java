/*
 * Exposes the schedule time picker dialog's views: three NumberPickers for hour, minute and
 * meridiem, the separator TextView and the okay MaterialButton. The constructor is private, so
 * instances come only through inflate or bind. bind requires all five ids under the root and
 * throws a NullPointerException for the first one that is absent. This class sets no picker ranges
 * or values; it only holds the references.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;

/**
 * Binds dialog_schedule_time_picker.xml: hour, minute and meridiem pickers and the okay button.
 */
public final class DialogScheduleTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker hourNumberPicker;

  @NonNull
  public final NumberPicker minuteNumberPicker;

  @NonNull
  public final TextView meridiemSeparatorTextView;

  @NonNull
  public final NumberPicker meridiemNumberPicker;

  @NonNull
  public final MaterialButton okayButton;

  private DialogScheduleTimePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker hourNumberPicker, @NonNull NumberPicker minuteNumberPicker, @NonNull TextView meridiemSeparatorTextView, @NonNull NumberPicker meridiemNumberPicker, @NonNull MaterialButton okayButton) {
    this.rootView = rootView;
    this.hourNumberPicker = hourNumberPicker;
    this.minuteNumberPicker = minuteNumberPicker;
    this.meridiemSeparatorTextView = meridiemSeparatorTextView;
    this.meridiemNumberPicker = meridiemNumberPicker;
    this.okayButton = okayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params derived from it; attaching happens
    // below, so the view handed to bind is always the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_schedule_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields; the first null breaks to the error path, so
    // later ids are never searched and id names the view that failed.
    missingId: {
      id = R.id.hourNumberPicker;
      NumberPicker hourNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourNumberPicker == null) {
        break missingId;
      }

      id = R.id.minuteNumberPicker;
      NumberPicker minuteNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (minuteNumberPicker == null) {
        break missingId;
      }

      id = R.id.meridiemSeparatorTextView;
      // The separator is found by id just like the pickers, so it must carry
      // meridiemSeparatorTextView even though it only displays text; without that id, bind throws.
      TextView meridiemSeparatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (meridiemSeparatorTextView == null) {
        break missingId;
      }

      id = R.id.meridiemNumberPicker;
      NumberPicker meridiemNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (meridiemNumberPicker == null) {
        break missingId;
      }

      id = R.id.okayButton;
      MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      return new DialogScheduleTimePickerBinding((LinearLayout) rootView, hourNumberPicker, minuteNumberPicker, meridiemSeparatorTextView, meridiemNumberPicker, okayButton);
    }
    // getResourceName turns the int id into its full package:type/entry name, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
