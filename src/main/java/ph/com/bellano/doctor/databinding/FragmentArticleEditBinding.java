/*
 * Holds typed references to every view of an article edit form: a toolbar, a form container with
 * banner, title, category and content sections, a delete icon, and three action buttons. It has
 * the same child fields as FragmentArticleAddBinding plus deleteImageView, and it inflates
 * fragment_article_edit. inflate passes the new tree to bind, which resolves seventeen children in
 * a fixed order and throws at the first one it cannot find. This class attaches no listeners,
 * adapters or text; the owning code fills the fields and reacts to them.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

public final class FragmentArticleEditBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The container is resolved on its own as well as through its children, so it can be shown,
   * hidden or scrolled as a unit.
   */
  @NonNull
  public final LinearLayout formLinearLayout;

  /**
   * Banner section: a wrapper, an inner row and an image, looked up in that order.
   */
  @NonNull
  public final InputFieldLayout bannerInputFieldLayout;

  @NonNull
  public final LinearLayout bannerLinearLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final InputFieldLayout titleInputFieldLayout;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final InputFieldLayout categoryInputFieldLayout;

  @NonNull
  public final LinearLayout categoryLinearLayout;

  /**
   * Autocomplete text field that can show a suggestion dropdown; no adapter is set here.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView categoryTextView;

  /**
   * List under the category field; its adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final InputFieldLayout contentInputFieldLayout;

  @NonNull
  public final EditText contentEditText;

  /**
   * This field is absent from FragmentArticleAddBinding; here bind checks it after contentEditText
   * and before submitButton.
   */
  @NonNull
  public final ImageView deleteImageView;

  /**
   * Submit, draft and cancel are bare Button references; their click behaviour is set outside this
   * class.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button draftButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private so that the only route to an instance is bind, which has already rejected any null
   * view.
   */
  private FragmentArticleEditBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull LinearLayout formLinearLayout,
      @NonNull InputFieldLayout bannerInputFieldLayout,
      @NonNull LinearLayout bannerLinearLayout,
      @NonNull ImageView bannerImageView,
      @NonNull InputFieldLayout titleInputFieldLayout,
      @NonNull EditText titleEditText,
      @NonNull InputFieldLayout categoryInputFieldLayout,
      @NonNull LinearLayout categoryLinearLayout,
      @NonNull AppCompatAutoCompleteTextView categoryTextView,
      @NonNull RecyclerView categoryRecyclerView,
      @NonNull InputFieldLayout contentInputFieldLayout,
      @NonNull EditText contentEditText,
      @NonNull ImageView deleteImageView,
      @NonNull Button submitButton,
      @NonNull Button draftButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.formLinearLayout = formLinearLayout;
    this.bannerInputFieldLayout = bannerInputFieldLayout;
    this.bannerLinearLayout = bannerLinearLayout;
    this.bannerImageView = bannerImageView;
    this.titleInputFieldLayout = titleInputFieldLayout;
    this.titleEditText = titleEditText;
    this.categoryInputFieldLayout = categoryInputFieldLayout;
    this.categoryLinearLayout = categoryLinearLayout;
    this.categoryTextView = categoryTextView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.contentInputFieldLayout = contentInputFieldLayout;
    this.contentEditText = contentEditText;
    this.deleteImageView = deleteImageView;
    this.submitButton = submitButton;
    this.draftButton = draftButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind searches the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_article_edit, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a check breaks out it still holds the failing
    // view's id.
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

      id = R.id.bannerInputFieldLayout;
      InputFieldLayout bannerInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.bannerLinearLayout;
      LinearLayout bannerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLinearLayout == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.titleInputFieldLayout;
      InputFieldLayout titleInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.categoryInputFieldLayout;
      InputFieldLayout categoryInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.categoryLinearLayout;
      LinearLayout categoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      AppCompatAutoCompleteTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentInputFieldLayout;
      InputFieldLayout contentInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      // A layout that lacks this id fails here, even if every other view is present.
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.draftButton;
      Button draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Argument order must match the constructor; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentArticleEditBinding((LinearLayout) rootView, toolbar, formLinearLayout, bannerInputFieldLayout, bannerLinearLayout, bannerImageView, titleInputFieldLayout, titleEditText, categoryInputFieldLayout, categoryLinearLayout, categoryTextView, categoryRecyclerView, contentInputFieldLayout, contentEditText, deleteImageView, submitButton, draftButton, cancelButton);
    }
    // getResourceName gives the full resource name for the id, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported when the binding is created rather than on first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
