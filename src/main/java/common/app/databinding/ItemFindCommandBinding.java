/*
 * Wraps the item_find_command layout so callers reach its ten child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands the
 * root to bind. Bind finds each required child by id in a fixed order and fails on the first one
 * that is absent. The constructor is private, so bind is the only way to get an instance, and
 * getRoot returns the LinearLayout the caller places on screen.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.view.CircularImage;

public final class ItemFindCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImage avatar;

  @NonNull
  public final TextView commandDel;

  @NonNull
  public final TextView commandReply;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView dianzan;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView wTime;

  @NonNull
  public final View xianView;

  @NonNull
  public final TextView zanNum;

  private ItemFindCommandBinding(@NonNull LinearLayout rootView, @NonNull CircularImage avatar,
      @NonNull TextView commandDel, @NonNull TextView commandReply,
      @NonNull TextView contentView, @NonNull ImageView dianzan, @NonNull TextView nickname,
      @NonNull View view2, @NonNull TextView wTime, @NonNull View xianView,
      @NonNull TextView zanNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commandDel = commandDel;
    this.commandReply = commandReply;
    this.contentView = contentView;
    this.dianzan = dianzan;
    this.nickname = nickname;
    this.view2 = view2;
    this.wTime = wTime;
    this.xianView = xianView;
    this.zanNum = zanNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent only
    // supplies layout parameters and the addView below does the attaching. The returned root is
    // then the item itself rather than the parent. Parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_find_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break carries the id that failed. For
    // example, if avatar and command_del exist but command_reply does not, the block ends there,
    // the message names command_reply, and the later seven are not searched.
    missingId: {
      id = R.id.avatar;
      CircularImage avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.command_del;
      TextView commandDel = rootView.findViewById(id);
      if (commandDel == null) {
        break missingId;
      }

      id = R.id.command_reply;
      TextView commandReply = rootView.findViewById(id);
      if (commandReply == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dianzan;
      ImageView dianzan = rootView.findViewById(id);
      if (dianzan == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.w_time;
      TextView wTime = rootView.findViewById(id);
      if (wTime == null) {
        break missingId;
      }

      id = R.id.xian_view;
      View xianView = rootView.findViewById(id);
      if (xianView == null) {
        break missingId;
      }

      id = R.id.zan_num;
      TextView zanNum = rootView.findViewById(id);
      if (zanNum == null) {
        break missingId;
      }

      return new ItemFindCommandBinding((LinearLayout) rootView, avatar, commandDel, commandReply,
          contentView, dianzan, nickname, view2, wTime, xianView, zanNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
