/*
 * Gives typed access to the three text views of one chat-history row under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind. bind finds each view by ID in order
 * and either constructs the binding or throws with the first missing ID's resource name.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds item_chat_history.xml: the link to the consultation's chat history.
 */
public final class ItemChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatHistoryText;

  @NonNull
  public final TextView chatHistoryTime;

  @NonNull
  public final TextView openChatHistory;

  private ItemChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView chatHistoryText, @NonNull TextView chatHistoryTime, @NonNull TextView openChatHistory) {
    this.rootView = rootView;
    this.chatHistoryText = chatHistoryText;
    this.chatHistoryTime = chatHistoryTime;
    this.openChatHistory = openChatHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If chat_history_time is missing, the break leaves id at
    // R.id.chat_history_time for the message.
    missingId: {
      // Field names are camel case while these IDs use underscores, so a failure here reports
      // chat_history_text, not chatHistoryText.
      id = R.id.chat_history_text;
      TextView chatHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryText == null) {
        break missingId;
      }

      id = R.id.chat_history_time;
      TextView chatHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryTime == null) {
        break missingId;
      }

      id = R.id.openChatHistory;
      TextView openChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (openChatHistory == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemChatHistoryBinding((LinearLayout) rootView, chatHistoryText, chatHistoryTime, openChatHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
