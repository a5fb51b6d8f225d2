/*
 * Holds typed references to the settings screen: a LinearLayout root with a toolbar and five
 * ConstraintLayout rows for account, terms, advanced, experimental and logout entries. Each row is
 * exposed only as its ConstraintLayout container; the widgets inside the rows have no fields here.
 * Both inflate overloads lead to bind, which finds the toolbar and then the rows in field order.
 * It returns a fully filled binding or throws for the first view not found.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Built only by bind, since the constructor is private; every field is final and non-null once
 * built.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each row field is typed as ConstraintLayout. A view of another type under that id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout accountConstraintLayout;

  @NonNull
  public final ConstraintLayout termsConstraintLayout;

  @NonNull
  public final ConstraintLayout advanceConstraintLayout;

  @NonNull
  public final ConstraintLayout experimentalConstraintLayout;

  @NonNull
  public final ConstraintLayout logoutConstraintLayout;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ConstraintLayout accountConstraintLayout, @NonNull ConstraintLayout termsConstraintLayout, @NonNull ConstraintLayout advanceConstraintLayout, @NonNull ConstraintLayout experimentalConstraintLayout, @NonNull ConstraintLayout logoutConstraintLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.accountConstraintLayout = accountConstraintLayout;
    this.termsConstraintLayout = termsConstraintLayout;
    this.advanceConstraintLayout = advanceConstraintLayout;
    this.experimentalConstraintLayout = experimentalConstraintLayout;
    this.logoutConstraintLayout = logoutConstraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back. The parent only shapes layout params,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and stop at the first absent id, which id still holds at the
    // break. A layout lacking only the logout row yields a message naming
    // R.id.logoutConstraintLayout.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.accountConstraintLayout;
      ConstraintLayout accountConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountConstraintLayout == null) {
        break missingId;
      }

      id = R.id.termsConstraintLayout;
      ConstraintLayout termsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.advanceConstraintLayout;
      ConstraintLayout advanceConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceConstraintLayout == null) {
        break missingId;
      }

      id = R.id.experimentalConstraintLayout;
      ConstraintLayout experimentalConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (experimentalConstraintLayout == null) {
        break missingId;
      }

      id = R.id.logoutConstraintLayout;
      ConstraintLayout logoutConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutConstraintLayout == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentSettingsBinding((LinearLayout) rootView, toolbar, accountConstraintLayout, termsConstraintLayout, advanceConstraintLayout, experimentalConstraintLayout, logoutConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
