/*
 * Binds the chat_row_group layout, a RelativeLayout row holding a RoundImageView, a RoundNumber
 * and four TextViews. Inflation goes through bind, which fetches those six children by id in field
 * order and uses the root itself as rlChatlistParent. A missing child ends the lookup at once with
 * a NullPointerException that names the absent id. The views are stored in public final fields, so
 * callers read them directly.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.im.ui.view.RoundNumber;

import messager.app.R;

public final class ChatRowGroupBinding implements ViewBinding {
  /**
   * Same object as rlChatlistParent; kept private and exposed through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatGroupCount;

  @NonNull
  public final RoundImageView rivChatListItemIco;

  /**
   * Not looked up by id; bind assigns the root here, so the root element of chat_row_group must be
   * a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlChatlistParent;

  @NonNull
  public final TextView tvChatListItemName;

  @NonNull
  public final TextView tvChatlistItemContent;

  @NonNull
  public final RoundNumber tvChatlistItemCount;

  @NonNull
  public final TextView tvChatlistItemTime;

  private ChatRowGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatGroupCount,
      @NonNull RoundImageView rivChatListItemIco, @NonNull RelativeLayout rlChatlistParent,
      @NonNull TextView tvChatListItemName, @NonNull TextView tvChatlistItemContent,
      @NonNull RoundNumber tvChatlistItemCount, @NonNull TextView tvChatlistItemTime) {
    this.rootView = rootView;
    this.chatGroupCount = chatGroupCount;
    this.rivChatListItemIco = rivChatListItemIco;
    this.rlChatlistParent = rlChatlistParent;
    this.tvChatListItemName = tvChatListItemName;
    this.tvChatlistItemContent = tvChatlistItemContent;
    this.tvChatlistItemCount = tvChatlistItemCount;
    this.tvChatlistItemTime = tvChatlistItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_row_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowGroupBinding bind(@NonNull View rootView) {
    // Holds the id under lookup and stays at the failing id when control breaks out of the block.
    int id;
    missingId: {
      id = R.id.chat_group_count;
      TextView chatGroupCount = rootView.findViewById(id);
      if (chatGroupCount == null) {
        break missingId;
      }

      id = R.id.riv_chat_list_item_ico;
      RoundImageView rivChatListItemIco = rootView.findViewById(id);
      if (rivChatListItemIco == null) {
        break missingId;
      }

      // Taken from the root between lookups; a cast failure here throws ClassCastException rather
      // than the missing-view exception below.
      RelativeLayout rlChatlistParent = (RelativeLayout) rootView;

      id = R.id.tv_chat_list_item_name;
      TextView tvChatListItemName = rootView.findViewById(id);
      if (tvChatListItemName == null) {
        break missingId;
      }

      id = R.id.tv_chatlist_item_content;
      TextView tvChatlistItemContent = rootView.findViewById(id);
      if (tvChatlistItemContent == null) {
        break missingId;
      }

      id = R.id.tv_chatlist_item_count;
      // The generic findViewById return lets this assignment to RoundNumber compile without an
      // explicit cast; a view of another class under this id throws ClassCastException at run
      // time.
      RoundNumber tvChatlistItemCount = rootView.findViewById(id);
      if (tvChatlistItemCount == null) {
        break missingId;
      }

      id = R.id.tv_chatlist_item_time;
      TextView tvChatlistItemTime = rootView.findViewById(id);
      if (tvChatlistItemTime == null) {
        break missingId;
      }

      return new ChatRowGroupBinding((RelativeLayout) rootView, chatGroupCount, rivChatListItemIco,
          rlChatlistParent, tvChatListItemName, tvChatlistItemContent, tvChatlistItemCount,
          tvChatlistItemTime);
    }
    // Reached only through a break; for example, a row with no tv_chatlist_item_time ends here
    // with id equal to R.id.tv_chatlist_item_time, after the five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
