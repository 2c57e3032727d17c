/*
 * Binds one list-item layout to typed fields for its fourteen children: image views, text views, a
 * CollapsibleTextView, a NoScrollGridView, a NoScrollListView, a plain View and a nested
 * LinearLayout. Callers get an instance only through inflate or bind, and bind resolves every
 * child before the constructor runs. The fields are final and set once, so a held binding always
 * points at the views of the one root it was built from. Recycling lists can keep one binding per
 * row view and reuse its fields instead of searching again.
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

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;

public final class Friendcircle1ItemBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, the type bind casts to and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as the app's CollapsibleTextView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final CollapsibleTextView content;

  /**
   * Unlike FriendcircleItemBinding, this layout carries both an image grid and a separate img
   * view.
   */
  @NonNull
  public final NoScrollGridView gridviewimg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView isOwner;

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
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View xian;

  @NonNull
  public final ImageView xiaosanjiao;

  @NonNull
  public final TextView zan;

  /**
   * A nested container, looked up like the other children and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout zanall;

  /**
   * Private; parameters follow the field order and are stored as given.
   */
  private Friendcircle1ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull CollapsibleTextView content, @NonNull NoScrollGridView gridviewimg,
      @NonNull ImageView img, @NonNull TextView isOwner, @NonNull NoScrollListView listview,
      @NonNull TextView nickname, @NonNull ImageView pop, @NonNull TextView position,
      @NonNull TextView wTime, @NonNull View xian, @NonNull ImageView xiaosanjiao,
      @NonNull TextView zan, @NonNull LinearLayout zanall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.gridviewimg = gridviewimg;
    this.img = img;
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
  public static Friendcircle1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Friendcircle1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.friendcircle1_item, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Friendcircle1ItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and all of its descendants, so a child nested inside
      // another container also matches.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      CollapsibleTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gridviewimg;
      // If avatar and content are found but gridviewimg is not, the break leaves id as
      // R.id.gridviewimg and the message names that view.
      NoScrollGridView gridviewimg = rootView.findViewById(id);
      if (gridviewimg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.is_owner;
      TextView isOwner = rootView.findViewById(id);
      if (isOwner == null) {
        break missingId;
      }

      id = R.id.listview;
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
      // The last check; when several IDs are missing, only the first in this order is reported,
      // for example pop rather than zan.
      LinearLayout zanall = rootView.findViewById(id);
      if (zanall == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a LinearLayout.
      return new Friendcircle1ItemBinding((LinearLayout) rootView, avatar, content, gridviewimg, img,
          isOwner, listview, nickname, pop, position, wTime, xian, xiaosanjiao, zan, zanall);
    }
    // Runs only after a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
