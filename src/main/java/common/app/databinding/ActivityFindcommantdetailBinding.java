/*
 * Turns the activity_findcommantdetail layout into one object that holds a typed, non-null
 * reference to the root LinearLayout and to nineteen child views found by id. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every child by id in a fixed
 * order and calls the private constructor only after all nineteen have been found, so an instance
 * never exists with a missing view. The first id that cannot be found ends binding with a
 * NullPointerException naming that id.
 */
package common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.my.view.CircularImage;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableScrollView;

public final class ActivityFindcommantdetailBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImage avatar;

  @NonNull
  public final TextView commandDel;

  @NonNull
  public final TextView commandReply;

  @NonNull
  public final TextView content;

  @NonNull
  public final PullableScrollView contentView;

  @NonNull
  public final ImageView dianzan;

  @NonNull
  public final View divView;

  @NonNull
  public final TextView fabiaohuifu;

  @NonNull
  public final NoScrollListView findCommandList;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nodatatxt;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView wTime;

  @NonNull
  public final TextView zanNum;

  /**
   * Private, so bind is the only way to build a binding, and it passes only views that have
   * already passed their null checks; arguments map one to one onto the fields in declaration
   * order.
   */
  private ActivityFindcommantdetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImage avatar, @NonNull TextView commandDel,
      @NonNull TextView commandReply, @NonNull TextView content,
      @NonNull PullableScrollView contentView, @NonNull ImageView dianzan,
      @NonNull View divView, @NonNull TextView fabiaohuifu,
      @NonNull NoScrollListView findCommandList, @NonNull ImageView imgAction,
      @NonNull ImageView imgBack, @NonNull TextView nickname, @NonNull TextView nodatatxt,
      @NonNull PullToRefreshLayout refreshView, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvAction, @NonNull TextView tvTitle, @NonNull TextView wTime,
      @NonNull TextView zanNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commandDel = commandDel;
    this.commandReply = commandReply;
    this.content = content;
    this.contentView = contentView;
    this.dianzan = dianzan;
    this.divView = divView;
    this.fabiaohuifu = fabiaohuifu;
    this.findCommandList = findCommandList;
    this.imgAction = imgAction;
    this.imgBack = imgBack;
    this.nickname = nickname;
    this.nodatatxt = nodatatxt;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.wTime = wTime;
    this.zanNum = zanNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root gets no layout params
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityFindcommantdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindcommantdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root to cast and search it; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_findcommantdetail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree that has already been built and whose root is a LinearLayout; findViewById
   * searches the root and all of its descendants.
   */
  @NonNull
  public static ActivityFindcommantdetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the first
      // one; with avatar and zan_num both missing, the message names avatar.
      id = R.id.avatar;
      // findViewById is generic, so a view with this id but of an incompatible type fails here
      // with ClassCastException instead of coming back null.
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

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_view;
      PullableScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dianzan;
      ImageView dianzan = rootView.findViewById(id);
      if (dianzan == null) {
        break missingId;
      }

      id = R.id.div_view;
      // Declared as a plain View, so any widget placed under div_view satisfies this lookup.
      View divView = rootView.findViewById(id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.fabiaohuifu;
      TextView fabiaohuifu = rootView.findViewById(id);
      if (fabiaohuifu == null) {
        break missingId;
      }

      id = R.id.find_command_list;
      // Typed as NoScrollListView, so the layout entry under find_command_list must be that class
      // or a subclass.
      NoScrollListView findCommandList = rootView.findViewById(id);
      if (findCommandList == null) {
        break missingId;
      }

      id = R.id.img_action;
      ImageView imgAction = rootView.findViewById(id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nodatatxt;
      TextView nodatatxt = rootView.findViewById(id);
      if (nodatatxt == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // The layout entry under refresh_view must be a PullToRefreshLayout or a subclass, or the
      // assignment throws ClassCastException.
      PullToRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.w_time;
      TextView wTime = rootView.findViewById(id);
      if (wTime == null) {
        break missingId;
      }

      id = R.id.zan_num;
      TextView zanNum = rootView.findViewById(id);
      if (zanNum == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityFindcommantdetailBinding((LinearLayout) rootView, avatar, commandDel,
          commandReply, content, contentView, dianzan, divView, fabiaohuifu, findCommandList,
          imgAction, imgBack, nickname, nodatatxt, refreshView, titleBar, tvAction, tvTitle, wTime,
          zanNum);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the full
    // resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
