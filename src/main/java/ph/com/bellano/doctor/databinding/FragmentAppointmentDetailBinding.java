/*
 * Maps the appointment detail screen's views to fields: the toolbar, a swipe-refresh container,
 * the patient, schedule and status texts, four included sections, two message/file buttons, a
 * control LinearLayout and three more buttons. For each included section, bind finds the include's
 * root view and passes it to that section's own binding class, so those fields hold nested
 * bindings rather than raw views. All fifteen lookups must succeed in order; the first missing id
 * stops the search and is reported in a NullPointerException.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;

/**
 * Binds fragment_appointment_detail.xml: an appointment: patient, schedule and status, chat history, details, downloads and the actions.
 */
public final class FragmentAppointmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one; the layout must use that same
   * class under this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final TextView scheduleTextView;

  @NonNull
  public final TextView statusDescriptionTextView;

  /**
   * Nested binding for the included chat history layout, found under the id chat_history; its
   * views are reached through this object's fields.
   */
  @NonNull
  public final ItemChatHistoryBinding chatHistory;

  @NonNull
  public final ItemAppointmentDetailConsultationBinding consultationDetailItem;

  @NonNull
  public final ItemAppointmentDetailCancellationBinding cancellationItem;

  @NonNull
  public final ItemAppointmentDetailDownloadableBinding downloadableItem;

  @NonNull
  public final MaterialButton messageButton;

  @NonNull
  public final MaterialButton attachedFilesButton;

  @NonNull
  public final LinearLayout controlLinearLayout;

  @NonNull
  public final MaterialButton enterConsultationButton;

  @NonNull
  public final MaterialButton cancelConsultationButton;

  @NonNull
  public final MaterialButton signFinalizeButton;

  /**
   * The sixteen parameters come in the order bind passes them; adding a view means extending this
   * constructor, the fields and the final new call together.
   */
  private FragmentAppointmentDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView patientNameTextView, @NonNull TextView scheduleTextView, @NonNull TextView statusDescriptionTextView, @NonNull ItemChatHistoryBinding chatHistory, @NonNull ItemAppointmentDetailConsultationBinding consultationDetailItem, @NonNull ItemAppointmentDetailCancellationBinding cancellationItem, @NonNull ItemAppointmentDetailDownloadableBinding downloadableItem, @NonNull MaterialButton messageButton, @NonNull MaterialButton attachedFilesButton, @NonNull LinearLayout controlLinearLayout, @NonNull MaterialButton enterConsultationButton, @NonNull MaterialButton cancelConsultationButton, @NonNull MaterialButton signFinalizeButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.patientNameTextView = patientNameTextView;
    this.scheduleTextView = scheduleTextView;
    this.statusDescriptionTextView = statusDescriptionTextView;
    this.chatHistory = chatHistory;
    this.consultationDetailItem = consultationDetailItem;
    this.cancellationItem = cancellationItem;
    this.downloadableItem = downloadableItem;
    this.messageButton = messageButton;
    this.attachedFilesButton = attachedFilesButton;
    this.controlLinearLayout = controlLinearLayout;
    this.enterConsultationButton = enterConsultationButton;
    this.cancelConsultationButton = cancelConsultationButton;
    this.signFinalizeButton = signFinalizeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this fragment layout's root; the
    // optional attach happens afterwards, so bind always sees that root.
    View root = inflater.inflate(R.layout.fragment_appointment_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so when a break fires the throw below names exactly
    // that view. For example, with cancellationItem missing, chat_history and
    // consultationDetailItem have already been bound, and downloadableItem and the later buttons
    // are never searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      TextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

      id = R.id.statusDescriptionTextView;
      TextView statusDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusDescriptionTextView == null) {
        break missingId;
      }

      // Looked up by chat_history, an id spelled differently from the camelCase ids around it,
      // while the field keeps the name chatHistory.
      id = R.id.chat_history;
      View chatHistory = ViewBindings.findChildViewById(rootView, id);
      if (chatHistory == null) {
        break missingId;
      }
      // The found view is bound with ItemChatHistoryBinding.bind before the remaining lookups, so
      // that call runs even if a later id turns out to be missing.
      ItemChatHistoryBinding binding_chatHistory = ItemChatHistoryBinding.bind(chatHistory);

      id = R.id.consultationDetailItem;
      View consultationDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (consultationDetailItem == null) {
        break missingId;
      }
      // Follows the same two steps as the chat history: a plain View lookup with a null check,
      // then the section's own bind on that view.
      ItemAppointmentDetailConsultationBinding binding_consultationDetailItem = ItemAppointmentDetailConsultationBinding.bind(consultationDetailItem);

      id = R.id.cancellationItem;
      View cancellationItem = ViewBindings.findChildViewById(rootView, id);
      if (cancellationItem == null) {
        break missingId;
      }
      ItemAppointmentDetailCancellationBinding binding_cancellationItem = ItemAppointmentDetailCancellationBinding.bind(cancellationItem);

      id = R.id.downloadableItem;
      View downloadableItem = ViewBindings.findChildViewById(rootView, id);
      if (downloadableItem == null) {
        break missingId;
      }
      // This is the last of the four included sections; the lookups after it are plain widgets
      // again.
      ItemAppointmentDetailDownloadableBinding binding_downloadableItem = ItemAppointmentDetailDownloadableBinding.bind(downloadableItem);

      id = R.id.messageButton;
      MaterialButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.attachedFilesButton;
      MaterialButton attachedFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesButton == null) {
        break missingId;
      }

      id = R.id.controlLinearLayout;
      // The control LinearLayout is bound as a field of its own, separate from the three buttons
      // bound after it.
      LinearLayout controlLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLinearLayout == null) {
        break missingId;
      }

      id = R.id.enterConsultationButton;
      MaterialButton enterConsultationButton = ViewBindings.findChildViewById(rootView, id);
      if (enterConsultationButton == null) {
        break missingId;
      }

      id = R.id.cancelConsultationButton;
      MaterialButton cancelConsultationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelConsultationButton == null) {
        break missingId;
      }

      id = R.id.signFinalizeButton;
      MaterialButton signFinalizeButton = ViewBindings.findChildViewById(rootView, id);
      if (signFinalizeButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; the nested bindings go in as built above, not their
      // root views.
      return new FragmentAppointmentDetailBinding((LinearLayout) rootView, toolbar, swipeRefreshLayout, patientNameTextView, scheduleTextView, statusDescriptionTextView, binding_chatHistory, binding_consultationDetailItem, binding_cancellationItem, binding_downloadableItem, messageButton, attachedFilesButton, controlLinearLayout, enterConsultationButton, cancelConsultationButton, signFinalizeButton);
    }
    // getResourceName yields the full resource name for id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
