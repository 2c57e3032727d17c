/*
 * Binds the dialog_chat layout, a LinearLayout root that must contain a ListView with id
 * dialog_chat. Either inflate overload builds the tree and calls bind, which throws a
 * NullPointerException naming dialog_chat when the list is missing, so the binding exists only
 * with a non-null list.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class DialogChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dialogChat;

  private DialogChatBinding(@NonNull LinearLayout rootView, @NonNull ListView dialogChat) {
    this.rootView = rootView;
    this.dialogChat = dialogChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the view that was not found.
    int id;
    missingId: {
      id = R.id.dialog_chat;
      // findViewById infers ListView from the assignment; a view with this id of another type
      // throws ClassCastException rather than breaking out.
      ListView dialogChat = rootView.findViewById(id);
      if (dialogChat == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a non-LinearLayout root is detected only once
      // the list was found.
      return new DialogChatBinding((LinearLayout) rootView, dialogChat);
    }
    // With dialog_chat absent, id still holds R.id.dialog_chat and the message ends with a name of
    // the form package:id/dialog_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
