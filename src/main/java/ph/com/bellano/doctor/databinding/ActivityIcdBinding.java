/*
 * Inflates or wraps the activity_icd layout and exposes its toolbar, search field and list as
 * typed fields. Callers either go through inflate, which builds the view tree and hands it to
 * bind, or call bind directly on a tree they already hold. bind resolves each required child and
 * fails at once if one is absent.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * caller holds one.
 */
public final class ActivityIcdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView icdRecyclerView;

  private ActivityIcdBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText searchEditText, @NonNull RecyclerView icdRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchEditText = searchEditText;
    this.icdRecyclerView = icdRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIcdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIcdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the next step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_icd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIcdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view, in the order toolbar, search field, list.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.icdRecyclerView;
      RecyclerView icdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (icdRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityIcdBinding((LinearLayout) rootView, toolbar, searchEditText, icdRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
