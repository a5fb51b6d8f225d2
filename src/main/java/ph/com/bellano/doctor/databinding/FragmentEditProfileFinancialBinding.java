/*
 * Holds typed references to the 19 named child views of the financial edit-profile layout, plus
 * its LinearLayout root, so callers reach them without repeated findViewById calls. Both inflate
 * overloads inflate that layout and hand the result to bind. bind looks up every child by id in a
 * fixed order and either builds the binding or throws on the first id it cannot find. Because the
 * private constructor is reached only from bind, no instance ever has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

public final class FragmentEditProfileFinancialBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id independently of priceEditText, so nothing here checks that the edit text sits
   * inside this layout; the same holds for every layout and edit text pair below.
   */
  @NonNull
  public final InputFieldLayout priceInputFieldLayout;

  @NonNull
  public final EditText priceEditText;

  @NonNull
  public final InputFieldLayout priceChatInputFieldLayout;

  @NonNull
  public final EditText priceChatEditText;

  @NonNull
  public final InputFieldLayout financeInputFieldLayout;

  /**
   * Typed as the platform Spinner; a view of an unrelated class under this id makes bind throw
   * ClassCastException at the assignment rather than the missing-view exception.
   */
  @NonNull
  public final Spinner financeSpinner;

  @NonNull
  public final LinearLayout bankDetailsLinearLayout;

  @NonNull
  public final InputFieldLayout bankNameInputFieldLayout;

  @NonNull
  public final EditText bankNameEditText;

  @NonNull
  public final InputFieldLayout branchNameInputFieldLayout;

  @NonNull
  public final EditText branchNameEditText;

  @NonNull
  public final InputFieldLayout bankAccountNameInputFieldLayout;

  @NonNull
  public final EditText bankAccountNameEditText;

  @NonNull
  public final InputFieldLayout bankAccountNumberInputFieldLayout;

  @NonNull
  public final EditText bankAccountNumberEditText;

  @NonNull
  public final InputFieldLayout mayaAccountNumberInputFieldLayout;

  @NonNull
  public final EditText mayaAccountNumberEditText;

  /**
   * Like orUploadTextView, a lone TextView with no InputFieldLayout partner; these two are checked
   * last, after the 17 other children.
   */
  @NonNull
  public final TextView corUploadTextView;

  @NonNull
  public final TextView orUploadTextView;

  /**
   * Private, so bind is the only source of instances; parameters follow bind's lookup order, and
   * since many share a type, swapping two EditText arguments would still compile while wiring the
   * wrong fields.
   */
  private FragmentEditProfileFinancialBinding(@NonNull LinearLayout rootView,
      @NonNull InputFieldLayout priceInputFieldLayout,
      @NonNull EditText priceEditText,
      @NonNull InputFieldLayout priceChatInputFieldLayout,
      @NonNull EditText priceChatEditText,
      @NonNull InputFieldLayout financeInputFieldLayout,
      @NonNull Spinner financeSpinner,
      @NonNull LinearLayout bankDetailsLinearLayout,
      @NonNull InputFieldLayout bankNameInputFieldLayout,
      @NonNull EditText bankNameEditText,
      @NonNull InputFieldLayout branchNameInputFieldLayout,
      @NonNull EditText branchNameEditText,
      @NonNull InputFieldLayout bankAccountNameInputFieldLayout,
      @NonNull EditText bankAccountNameEditText,
      @NonNull InputFieldLayout bankAccountNumberInputFieldLayout,
      @NonNull EditText bankAccountNumberEditText,
      @NonNull InputFieldLayout mayaAccountNumberInputFieldLayout,
      @NonNull EditText mayaAccountNumberEditText,
      @NonNull TextView corUploadTextView,
      @NonNull TextView orUploadTextView) {
    this.rootView = rootView;
    this.priceInputFieldLayout = priceInputFieldLayout;
    this.priceEditText = priceEditText;
    this.priceChatInputFieldLayout = priceChatInputFieldLayout;
    this.priceChatEditText = priceChatEditText;
    this.financeInputFieldLayout = financeInputFieldLayout;
    this.financeSpinner = financeSpinner;
    this.bankDetailsLinearLayout = bankDetailsLinearLayout;
    this.bankNameInputFieldLayout = bankNameInputFieldLayout;
    this.bankNameEditText = bankNameEditText;
    this.branchNameInputFieldLayout = branchNameInputFieldLayout;
    this.branchNameEditText = branchNameEditText;
    this.bankAccountNameInputFieldLayout = bankAccountNameInputFieldLayout;
    this.bankAccountNameEditText = bankAccountNameEditText;
    this.bankAccountNumberInputFieldLayout = bankAccountNumberInputFieldLayout;
    this.bankAccountNumberEditText = bankAccountNumberEditText;
    this.mayaAccountNumberInputFieldLayout = mayaAccountNumberInputFieldLayout;
    this.mayaAccountNumberEditText = mayaAccountNumberEditText;
    this.corUploadTextView = corUploadTextView;
    this.orUploadTextView = orUploadTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no LayoutParams from a parent and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentEditProfileFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent; parent
    // is still passed so the root's LayoutParams are built for parent's type.
    View root = inflater.inflate(R.layout.fragment_edit_profile_financial, parent, false);
    // Adds the root as parent's last child; parent must be non-null whenever attachToParent is
    // true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; throws NullPointerException naming the first
   * missing child id, or ClassCastException if every child exists but rootView is not a
   * LinearLayout.
   */
  @NonNull
  public static FragmentEditProfileFinancialBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any break skips the return and falls to the error path below; the block's only normal exit
    // is the return.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself; if rootView is not a
      // ViewGroup every lookup returns null and this first id is reported missing, and with
      // duplicate ids the first child subtree holding a match wins.
      id = R.id.priceInputFieldLayout;
      InputFieldLayout priceInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.priceEditText;
      EditText priceEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceEditText == null) {
        break missingId;
      }

      id = R.id.priceChatInputFieldLayout;
      InputFieldLayout priceChatInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceChatInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.priceChatEditText;
      EditText priceChatEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceChatEditText == null) {
        break missingId;
      }

      id = R.id.financeInputFieldLayout;
      InputFieldLayout financeInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.financeSpinner;
      Spinner financeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (financeSpinner == null) {
        break missingId;
      }

      // Seventh of 19 lookups. Trace: a layout lacking only bankNameEditText passes this and the
      // eighth check, then the ninth sets id to R.id.bankNameEditText, gets null and breaks, so
      // the message ends in id/bankNameEditText.
      id = R.id.bankDetailsLinearLayout;
      LinearLayout bankDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.bankNameInputFieldLayout;
      InputFieldLayout bankNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.bankNameEditText;
      EditText bankNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameEditText == null) {
        break missingId;
      }

      id = R.id.branchNameInputFieldLayout;
      InputFieldLayout branchNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.branchNameEditText;
      EditText branchNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (branchNameEditText == null) {
        break missingId;
      }

      id = R.id.bankAccountNameInputFieldLayout;
      InputFieldLayout bankAccountNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.bankAccountNameEditText;
      EditText bankAccountNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameEditText == null) {
        break missingId;
      }

      id = R.id.bankAccountNumberInputFieldLayout;
      InputFieldLayout bankAccountNumberInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.bankAccountNumberEditText;
      EditText bankAccountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberEditText == null) {
        break missingId;
      }

      id = R.id.mayaAccountNumberInputFieldLayout;
      InputFieldLayout mayaAccountNumberInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (mayaAccountNumberInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.mayaAccountNumberEditText;
      EditText mayaAccountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mayaAccountNumberEditText == null) {
        break missingId;
      }

      id = R.id.corUploadTextView;
      TextView corUploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (corUploadTextView == null) {
        break missingId;
      }

      // Passing this last check means all 19 children were found, leaving the root cast as the
      // only way construction can still fail.
      id = R.id.orUploadTextView;
      TextView orUploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (orUploadTextView == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup, so a wrong root type is
      // reported as ClassCastException, never as a missing id.
      return new FragmentEditProfileFinancialBinding((LinearLayout) rootView, priceInputFieldLayout, priceEditText, priceChatInputFieldLayout, priceChatEditText, financeInputFieldLayout, financeSpinner, bankDetailsLinearLayout, bankNameInputFieldLayout, bankNameEditText, branchNameInputFieldLayout, branchNameEditText, bankAccountNameInputFieldLayout, bankAccountNameEditText, bankAccountNumberInputFieldLayout, bankAccountNumberEditText, mayaAccountNumberInputFieldLayout, mayaAccountNumberEditText, corUploadTextView, orUploadTextView);
    }
    // getResourceName yields the package:type/entry form; the local reuses the label's name, which
    // is legal because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
