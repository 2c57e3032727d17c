/*
 * Binds a list-item layout with the twelve child IDs that the three Friendcircle item bindings
 * above also look up, without their grid, video player or sharing views. inflate leads into bind,
 * which resolves each child in a fixed order and builds the binding only if every one is found.
 * The fields are final, so a binding is tied to one root view for its lifetime.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.my.view.CollapsibleTextView;

import common.app.ui.view.NoScrollListView;

public final class FriendcircleItemBinding implements ViewBinding {
  /**
   * getRoot returns this root, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as the app's CollapsibleTextView, not a plain TextView.
   */
  @NonNull
  public final CollapsibleTextView content;

  @NonNull
  public final TextView isOwner;

  /**
   * Typed as NoScrollListView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView pop;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView wTime;

  /**
   * Only View methods are available on this field without a cast.
   */
  @NonNull
  public final View xian;

  @NonNull
  public final ImageView xiaosanjiao;

  @NonNull
  public final TextView zan;

  @NonNull
  public final LinearLayout zanall;

  /**
   * Private; the arguments come from bind in field order, all already found non-null.
   */
  private FriendcircleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull CollapsibleTextView content, @NonNull TextView isOwner,
      @NonNull NoScrollListView listview, @NonNull TextView nickname, @NonNull ImageView pop,
      @NonNull TextView position, @NonNull TextView wTime, @NonNull View xian,
      @NonNull ImageView xiaosanjiao, @NonNull TextView zan, @NonNull LinearLayout zanall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.isOwner = isOwner;
    this.listview = listview;
    this.nickname = nickname;
    this.pop = pop;
    this.position = position;
    this.wTime = wTime;
    this.xian = xian;
    this.xiaosanjiao = xiaosanjiao;
    this.zan = zan;
    this.zanall = zanall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendcircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendcircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout root that bind casts.
    View root = inflater.inflate(R.layout.friendcircle_item, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendcircleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and all descendants, not just direct children.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      CollapsibleTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.is_owner;
      TextView isOwner = rootView.findViewById(id);
      if (isOwner == null) {
        break missingId;
      }

      id = R.id.listview;
      // If the first three children exist but listview does not, id remains R.id.listview and the
      // error names it.
      NoScrollListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pop;
      ImageView pop = rootView.findViewById(id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.w_time;
      TextView wTime = rootView.findViewById(id);
      if (wTime == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      id = R.id.xiaosanjiao;
      ImageView xiaosanjiao = rootView.findViewById(id);
      if (xiaosanjiao == null) {
        break missingId;
      }

      id = R.id.zan;
      TextView zan = rootView.findViewById(id);
      if (zan == null) {
        break missingId;
      }

      id = R.id.zanall;
      // Last of twelve checks; with several IDs missing, the earliest one in this order is
      // reported.
      LinearLayout zanall = rootView.findViewById(id);
      if (zanall == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FriendcircleItemBinding((LinearLayout) rootView, avatar, content, isOwner, listview,
          nickname, pop, position, wTime, xian, xiaosanjiao, zan, zanall);
    }
    // id is whichever ID the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
