/*
 * Gives typed access to the signature dialog: a ConstraintLayout holding a title, a TabLayout, a
 * SignaturePad with its clear button, an ImageView with a placeholder and a select button, a
 * proceed button and three constraint Groups. bind checks all twelve child ids in order before it
 * builds anything, so an instance either holds every view or is never created. The Groups are
 * fields separate from the views they may reference, so a caller can switch a set of views through
 * one Group.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.tabs.TabLayout;
import ph.com.bellano.doctor.R;

public final class DialogSignaturePadBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so the cast in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView signatureMessageTextView;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageView signatureImageView;

  @NonNull
  public final LinearLayout signatureImagePlaceholderLinearLayout;

  @NonNull
  public final Button selectSignatureButton;

  @NonNull
  public final Button proceedButton;

  /**
   * A ConstraintLayout Group is itself a child view with an id, so it is looked up like any other
   * view.
   */
  @NonNull
  public final Group signatureMessageGroup;

  @NonNull
  public final Group drawGroup;

  @NonNull
  public final Group uploadGroup;

  /**
   * Private so that instances come only from bind, which ensures every argument here is non-null.
   */
  private DialogSignaturePadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView, @NonNull TabLayout tabLayout, @NonNull TextView signatureMessageTextView, @NonNull SignaturePad signaturePad, @NonNull Button clearButton, @NonNull ImageView signatureImageView, @NonNull LinearLayout signatureImagePlaceholderLinearLayout, @NonNull Button selectSignatureButton, @NonNull Button proceedButton, @NonNull Group signatureMessageGroup, @NonNull Group drawGroup, @NonNull Group uploadGroup) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.tabLayout = tabLayout;
    this.signatureMessageTextView = signatureMessageTextView;
    this.signaturePad = signaturePad;
    this.clearButton = clearButton;
    this.signatureImageView = signatureImageView;
    this.signatureImagePlaceholderLinearLayout = signatureImagePlaceholderLinearLayout;
    this.selectSignatureButton = selectSignatureButton;
    this.proceedButton = proceedButton;
    this.signatureMessageGroup = signatureMessageGroup;
    this.drawGroup = drawGroup;
    this.uploadGroup = uploadGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignaturePadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the dialog root; with true, the inflater would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_signature_pad, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null, since no
      // null check comes before addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignaturePadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup. Each break skips the remaining
    // searches and the constructor, and lands on the throw with id set to the view that was
    // missing.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.signatureMessageTextView;
      TextView signatureMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (signatureMessageTextView == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      // Typed as the library's SignaturePad; if the layout puts a different view type under this
      // id, the assignment fails with a ClassCastException rather than yielding null.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.signatureImageView;
      ImageView signatureImageView = ViewBindings.findChildViewById(rootView, id);
      if (signatureImageView == null) {
        break missingId;
      }

      id = R.id.signatureImagePlaceholderLinearLayout;
      LinearLayout signatureImagePlaceholderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureImagePlaceholderLinearLayout == null) {
        break missingId;
      }

      id = R.id.selectSignatureButton;
      Button selectSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSignatureButton == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.signatureMessageGroup;
      // signatureMessageGroup, drawGroup and uploadGroup are all required, so removing any Group
      // from the layout makes bind throw.
      Group signatureMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (signatureMessageGroup == null) {
        break missingId;
      }

      id = R.id.drawGroup;
      Group drawGroup = ViewBindings.findChildViewById(rootView, id);
      if (drawGroup == null) {
        break missingId;
      }

      id = R.id.uploadGroup;
      Group uploadGroup = ViewBindings.findChildViewById(rootView, id);
      if (uploadGroup == null) {
        break missingId;
      }

      return new DialogSignaturePadBinding((ConstraintLayout) rootView, titleTextView, tabLayout, signatureMessageTextView, signaturePad, clearButton, signatureImageView, signatureImagePlaceholderLinearLayout, selectSignatureButton, proceedButton, signatureMessageGroup, drawGroup, uploadGroup);
    }
    // Reached only through a break; id then holds the first id, in lookup order, that had no
    // matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
