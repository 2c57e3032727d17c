/*
 * Binds the base_chat_popup layout, whose root and three bound children are all LinearLayouts. The
 * inflate overloads create the tree and call bind. bind fetches the children by id in order and
 * creates the binding only when none is missing; otherwise it throws, naming the first missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class BaseChatPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basechatAddFriend;

  @NonNull
  public final LinearLayout basechatAddGroup;

  /**
   * Typed LinearLayout, so only layout and View methods apply here, not text ones.
   */
  @NonNull
  public final LinearLayout tvOpenQrcode;

  /**
   * Only bind calls this, passing three non-null children.
   */
  private BaseChatPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basechatAddFriend, @NonNull LinearLayout basechatAddGroup,
      @NonNull LinearLayout tvOpenQrcode) {
    this.rootView = rootView;
    this.basechatAddFriend = basechatAddFriend;
    this.basechatAddGroup = basechatAddGroup;
    this.tvOpenQrcode = tvOpenQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseChatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this popup's own root, which bind expects.
    View root = inflater.inflate(R.layout.base_chat_popup, parent, false);
    // parent must not be null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseChatPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so the break carries the one that failed.
    missingId: {
      id = R.id.basechat_add_friend;
      LinearLayout basechatAddFriend = rootView.findViewById(id);
      if (basechatAddFriend == null) {
        break missingId;
      }

      id = R.id.basechat_add_group;
      LinearLayout basechatAddGroup = rootView.findViewById(id);
      if (basechatAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_open_qrcode;
      LinearLayout tvOpenQrcode = rootView.findViewById(id);
      if (tvOpenQrcode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all three children are found.
      return new BaseChatPopupBinding((LinearLayout) rootView, basechatAddFriend, basechatAddGroup,
          tvOpenQrcode);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
