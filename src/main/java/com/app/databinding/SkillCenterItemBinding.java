/*
 * Exposes the seventeen child views of the skill_center_item layout as typed final fields under a
 * LinearLayout root: images, text, grids, a list and containers. inflate builds the tree and
 * optionally attaches it, then bind looks up each child by id in a fixed order and stops at the
 * first one that is absent. Views of the NoScrollGridView, NoScrollListView and EmojiTextView
 * types are looked up the same way. Each lookup throws ClassCastException if its id belongs to a
 * view of another type.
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
import com.app.my.view.EmojiTextView;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;

public final class SkillCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout canLayout;

  @NonNull
  public final NoScrollGridView canSkillGridview;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final NoScrollGridView gridviewimg;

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

  @NonNull
  public final LinearLayout wantLayout;

  @NonNull
  public final NoScrollGridView wantSkillGridview;

  /**
   * xian is typed as plain View, so any widget carrying that id satisfies the lookup, and only a
   * null result makes bind fail.
   */
  @NonNull
  public final View xian;

  @NonNull
  public final ImageView xiaosanjiao;

  @NonNull
  public final TextView zan;

  @NonNull
  public final LinearLayout zanall;

  private SkillCenterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout canLayout, @NonNull NoScrollGridView canSkillGridview,
      @NonNull EmojiTextView content, @NonNull TextView delTv,
      @NonNull NoScrollGridView gridviewimg, @NonNull NoScrollListView listview,
      @NonNull TextView nickname, @NonNull ImageView pop, @NonNull TextView position,
      @NonNull TextView wTime, @NonNull LinearLayout wantLayout,
      @NonNull NoScrollGridView wantSkillGridview, @NonNull View xian,
      @NonNull ImageView xiaosanjiao, @NonNull TextView zan, @NonNull LinearLayout zanall) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.canLayout = canLayout;
    this.canSkillGridview = canSkillGridview;
    this.content = content;
    this.delTv = delTv;
    this.gridviewimg = gridviewimg;
    this.listview = listview;
    this.nickname = nickname;
    this.pop = pop;
    this.position = position;
    this.wTime = wTime;
    this.wantLayout = wantLayout;
    this.wantSkillGridview = wantSkillGridview;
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
  public static SkillCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. It is added to parent just below only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.skill_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the seventeen lookups. For example, if avatar through
    // content are present but del_tv is missing, the break leaves id at R.id.del_tv, and the
    // exception names del_tv rather than any view checked earlier or later.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.can_layout;
      LinearLayout canLayout = rootView.findViewById(id);
      if (canLayout == null) {
        break missingId;
      }

      id = R.id.can_skill_gridview;
      NoScrollGridView canSkillGridview = rootView.findViewById(id);
      if (canSkillGridview == null) {
        break missingId;
      }

      id = R.id.content;
      // content must be an EmojiTextView. A view of another type under this id fails at the cast
      // on this assignment, not at the null check below.
      EmojiTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.gridviewimg;
      NoScrollGridView gridviewimg = rootView.findViewById(id);
      if (gridviewimg == null) {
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

      // Lookups search only rootView and its descendants, so a view with the same id elsewhere in
      // the window is never picked up.
      id = R.id.w_time;
      TextView wTime = rootView.findViewById(id);
      if (wTime == null) {
        break missingId;
      }

      id = R.id.want_layout;
      LinearLayout wantLayout = rootView.findViewById(id);
      if (wantLayout == null) {
        break missingId;
      }

      id = R.id.want_skill_gridview;
      NoScrollGridView wantSkillGridview = rootView.findViewById(id);
      if (wantSkillGridview == null) {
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

      // The arguments must follow the constructor's parameter order. Because several parameters
      // share a type, such as the three NoScrollGridView parameters, swapping two would still
      // compile but bind the wrong views.
      return new SkillCenterItemBinding((LinearLayout) rootView, avatar, canLayout,
          canSkillGridview, content, delTv, gridviewimg, listview, nickname, pop, position, wTime,
          wantLayout, wantSkillGridview, xian, xiaosanjiao, zan, zanall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
