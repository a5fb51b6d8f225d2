/*
 * Binds the consultation history layout: a LinearLayout root with a Toolbar, a placeholder
 * TextView and a RecyclerView, each kept in a final field. inflate turns the layout resource into
 * views and passes the root to bind. bind finds the three ids in order and returns the binding, or
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Fields are set once in the constructor and never reassigned, so one binding always refers to the
 * same view tree.
 */
public final class FragmentConsultationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView medicalPlaceholderTextView;

  @NonNull
  public final RecyclerView medicalRecyclerView;

  private FragmentConsultationHistoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView medicalPlaceholderTextView, @NonNull RecyclerView medicalRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.medicalPlaceholderTextView = medicalPlaceholderTextView;
    this.medicalRecyclerView = medicalRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree with attachToRoot false and attaches it manually, so the value handed to
   * bind is always the layout root; a null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_consultation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, leaving id at that view's id. The checks run
    // toolbar, placeholder, list, so a layout missing both the placeholder and the list reports
    // the placeholder.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.medicalPlaceholderTextView;
      TextView medicalPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (medicalPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.medicalRecyclerView;
      RecyclerView medicalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the LinearLayout cast throws
      // ClassCastException if the root is of another type.
      return new FragmentConsultationHistoryBinding((LinearLayout) rootView, toolbar, medicalPlaceholderTextView, medicalRecyclerView);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
