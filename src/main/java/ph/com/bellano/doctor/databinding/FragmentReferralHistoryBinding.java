/*
 * Holds typed references to the referral history screen: a LinearLayout root with a toolbar, a
 * RecyclerView for history entries and a placeholder text view. Both inflate overloads lead to
 * bind, which finds the three views in that order and throws naming the first one absent, so a
 * returned binding has no null fields. The constructor is private, leaving bind as the only way to
 * build one.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds fragment_referral_history.xml: the referral history list.
 */
public final class FragmentReferralHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView placeholderTextView;

  private FragmentReferralHistoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView historyRecyclerView,
      @NonNull TextView placeholderTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.historyRecyclerView = historyRecyclerView;
    this.placeholderTextView = placeholderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached separately below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_referral_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each break keeps id at the failed lookup. For example, a layout without the placeholder text
    // view leaves id as R.id.placeholderTextView.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.placeholderTextView;
      TextView placeholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentReferralHistoryBinding((LinearLayout) rootView, toolbar, historyRecyclerView, placeholderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
