/*
 * Binds a list-item layout that adds a LinearLayout, an ImageView and a TextView, found by IDs
 * fenxiangLinearLayout, shareimg and sharetext, to the twelve children shared with
 * FriendcircleItemBinding. The inflate overloads funnel into bind, which resolves all fifteen
 * children before building the binding and otherwise throws NullPointerException naming the first
 * missing ID. The fields are final, so each binding stays tied to the one root it was created
 * from.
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

public final class Friendcircle3ItemBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind casts to it and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as the app's CollapsibleTextView, exposing its own methods directly.
   */
  @NonNull
  public final CollapsibleTextView content;

  /**
   * A nested container, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout fenxiangLinearLayout;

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

  /**
   * Looked up by ID shareimg and typed as ImageView.
   */
  @NonNull
  public final ImageView shareimg;

  @NonNull
  public final TextView sharetext;

  @NonNull
  public final TextView wTime;

  /**
   * Exposed only as View, so it needs a cast for any subclass method.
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
   * Private; the parameter order matches the call in bind, and a swap of two same-typed arguments
   * would compile but bind the wrong views.
   */
  private Friendcircle3ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull CollapsibleTextView content, @NonNull LinearLayout fenxiangLinearLayout,
      @NonNull TextView isOwner, @NonNull NoScrollListView listview, @NonNull TextView nickname,
      @NonNull ImageView pop, @NonNull TextView position, @NonNull ImageView shareimg,
      @NonNull TextView sharetext, @NonNull TextView wTime, @NonNull View xian,
      @NonNull ImageView xiaosanjiao, @NonNull TextView zan, @NonNull LinearLayout zanall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.fenxiangLinearLayout = fenxiangLinearLayout;
    this.isOwner = isOwner;
    this.listview = listview;
    this.nickname = nickname;
    this.pop = pop;
    this.position = position;
    this.shareimg = shareimg;
    this.sharetext = sharetext;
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
  public static Friendcircle3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Friendcircle3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the value returned is the layout root that bind expects.
    View root = inflater.inflate(R.layout.friendcircle3_item, parent, false);
    if (attachToParent) {
      // Only with attachToParent true; parent must be non-null then or NullPointerException
      // follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Friendcircle3ItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out with its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      // findViewById checks rootView itself and all its descendants.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      CollapsibleTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fenxiangLinearLayout;
      // If avatar and content exist but fenxiangLinearLayout is absent, id stays
      // R.id.fenxiangLinearLayout and the message reports it.
      LinearLayout fenxiangLinearLayout = rootView.findViewById(id);
      if (fenxiangLinearLayout == null) {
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

      id = R.id.shareimg;
      ImageView shareimg = rootView.findViewById(id);
      if (shareimg == null) {
        break missingId;
      }

      id = R.id.sharetext;
      // When both shareimg and sharetext are missing, shareimg is reported, since it is checked
      // first.
      TextView sharetext = rootView.findViewById(id);
      if (sharetext == null) {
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
      LinearLayout zanall = rootView.findViewById(id);
      if (zanall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new Friendcircle3ItemBinding((LinearLayout) rootView, avatar, content,
          fenxiangLinearLayout, isOwner, listview, nickname, pop, position, shareimg, sharetext,
          wTime, xian, xiaosanjiao, zan, zanall);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
