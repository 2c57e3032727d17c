/*
 * Gives typed access to the views of the item_evaluate layout. Either inflate method builds the
 * tree from R.layout.item_evaluate and passes its root to bind. bind looks up each required child
 * by ID and hands them, with the root, to the private constructor. A child that can't be found
 * stops bind with a NullPointerException naming its ID, so every instance holds a non-null view in
 * each field, and nothing here changes them afterwards.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.my.view.CircularImage;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;

public final class ItemEvaluateBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts whatever view it gets to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessRespond;

  @NonNull
  public final RelativeLayout businessRespondRel;

  @NonNull
  public final TextView commandContent;

  @NonNull
  public final NoScrollGridView commandImgs;

  @NonNull
  public final TextView commandTime;

  @NonNull
  public final TextView commandUsername;

  @NonNull
  public final NoScrollGridView commandzhuiImgs;

  @NonNull
  public final LinearLayout linearZhuiping;

  @NonNull
  public final Stars stars1;

  @NonNull
  public final TextView tvZhuitime;

  @NonNull
  public final CircularImage userLogo;

  @NonNull
  public final TextView zhuipin;

  /**
   * Reached only from bind once all twelve lookups returned a view, which is what makes the
   * NonNull markers on the fields hold.
   */
  private ItemEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessRespond, @NonNull RelativeLayout businessRespondRel,
      @NonNull TextView commandContent, @NonNull NoScrollGridView commandImgs,
      @NonNull TextView commandTime, @NonNull TextView commandUsername,
      @NonNull NoScrollGridView commandzhuiImgs, @NonNull LinearLayout linearZhuiping,
      @NonNull Stars stars1, @NonNull TextView tvZhuitime, @NonNull CircularImage userLogo,
      @NonNull TextView zhuipin) {
    this.rootView = rootView;
    this.businessRespond = businessRespond;
    this.businessRespondRel = businessRespondRel;
    this.commandContent = commandContent;
    this.commandImgs = commandImgs;
    this.commandTime = commandTime;
    this.commandUsername = commandUsername;
    this.commandzhuiImgs = commandzhuiImgs;
    this.linearZhuiping = linearZhuiping;
    this.stars1 = stars1;
    this.tvZhuitime = tvZhuitime;
    this.userLogo = userLogo;
    this.zhuipin = zhuipin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets LayoutInflater derive layout params from it yet
    // leaves the view detached. The result is the layout's own top view, and adding it is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block to the throw below, with id
    // still set to that lookup; the block can't finish any other way because its last statement
    // returns. Example: if command_time is absent, the four lookups before it succeed, id is left
    // at R.id.command_time, and the message names that entry.
    missingId: {
      id = R.id.business_respond;
      TextView businessRespond = rootView.findViewById(id);
      if (businessRespond == null) {
        break missingId;
      }

      id = R.id.business_respond_rel;
      RelativeLayout businessRespondRel = rootView.findViewById(id);
      if (businessRespondRel == null) {
        break missingId;
      }

      id = R.id.command_content;
      TextView commandContent = rootView.findViewById(id);
      if (commandContent == null) {
        break missingId;
      }

      id = R.id.command_imgs;
      NoScrollGridView commandImgs = rootView.findViewById(id);
      if (commandImgs == null) {
        break missingId;
      }

      id = R.id.command_time;
      TextView commandTime = rootView.findViewById(id);
      if (commandTime == null) {
        break missingId;
      }

      id = R.id.command_username;
      TextView commandUsername = rootView.findViewById(id);
      if (commandUsername == null) {
        break missingId;
      }

      id = R.id.commandzhui_imgs;
      NoScrollGridView commandzhuiImgs = rootView.findViewById(id);
      if (commandzhuiImgs == null) {
        break missingId;
      }

      id = R.id.linear_zhuiping;
      LinearLayout linearZhuiping = rootView.findViewById(id);
      if (linearZhuiping == null) {
        break missingId;
      }

      id = R.id.stars1;
      Stars stars1 = rootView.findViewById(id);
      if (stars1 == null) {
        break missingId;
      }

      id = R.id.tv_zhuitime;
      TextView tvZhuitime = rootView.findViewById(id);
      if (tvZhuitime == null) {
        break missingId;
      }

      id = R.id.user_logo;
      CircularImage userLogo = rootView.findViewById(id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.zhuipin;
      TextView zhuipin = rootView.findViewById(id);
      if (zhuipin == null) {
        break missingId;
      }

      return new ItemEvaluateBinding((LinearLayout) rootView, businessRespond, businessRespondRel,
          commandContent, commandImgs, commandTime, commandUsername, commandzhuiImgs,
          linearZhuiping, stars1, tvZhuitime, userLogo, zhuipin);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
