/*
 * Binds the chat_row_single layout, a RelativeLayout row with a RoundImageView, three TextViews
 * and a RoundNumber; it matches the group row except that it has no chat_group_count text. bind
 * reaches all five children by id, one after another, and stops at the first absent one with a
 * NullPointerException built from that id's resource name. Both inflate overloads inflate the
 * layout detached and call bind, attaching it to a parent only when attachToParent is set.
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

public final class ChatRowSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView rivChatListItemIco;

  /**
   * Refers to the same RelativeLayout as rootView; bind does not search for it.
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

  private ChatRowSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView rivChatListItemIco, @NonNull RelativeLayout rlChatlistParent,
      @NonNull TextView tvChatListItemName, @NonNull TextView tvChatlistItemContent,
      @NonNull RoundNumber tvChatlistItemCount, @NonNull TextView tvChatlistItemTime) {
    this.rootView = rootView;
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
  public static ChatRowSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that inflate returns the row itself; bind expects that root,
    // not the parent.
    View root = inflater.inflate(R.layout.chat_row_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowSingleBinding bind(@NonNull View rootView) {
    // Assigned before every findViewById call so the error path can report the last id tried.
    int id;
    missingId: {
      id = R.id.riv_chat_list_item_ico;
      RoundImageView rivChatListItemIco = rootView.findViewById(id);
      if (rivChatListItemIco == null) {
        break missingId;
      }

      // Assigned from the root, so a root of another class throws ClassCastException before the
      // name lookup runs.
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
      RoundNumber tvChatlistItemCount = rootView.findViewById(id);
      if (tvChatlistItemCount == null) {
        break missingId;
      }

      id = R.id.tv_chatlist_item_time;
      TextView tvChatlistItemTime = rootView.findViewById(id);
      if (tvChatlistItemTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so every public field is non-null as
      // annotated.
      return new ChatRowSingleBinding((RelativeLayout) rootView, rivChatListItemIco, rlChatlistParent,
          tvChatListItemName, tvChatlistItemContent, tvChatlistItemCount, tvChatlistItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
