/*
 * Binds the chat_list_messge_action layout, a LinearLayout root holding a single required
 * TextView. The inflate overloads inflate the layout detached, attach it to the parent only when
 * asked, and then call bind. bind fails with a NullPointerException naming
 * tv_chat_message_item_content if that child is absent.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import messager.app.R;

public final class ChatListMessgeActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatMessageItemContent;

  private ChatListMessgeActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChatMessageItemContent) {
    this.rootView = rootView;
    this.tvChatMessageItemContent = tvChatMessageItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListMessgeActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the result is not added to any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListMessgeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build the root's layout params from it; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_list_messge_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListMessgeActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_chat_message_item_content;
      TextView tvChatMessageItemContent = rootView.findViewById(id);
      if (tvChatMessageItemContent == null) {
        break missingId;
      }

      return new ChatListMessgeActionBinding((LinearLayout) rootView, tvChatMessageItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
