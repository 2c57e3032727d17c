/*
 * Wraps the mall_product_num_item layout, holding a RelativeLayout root, three RoundImageViews,
 * two texts and a nested RelativeLayout. The inflate methods inflate detached, optionally add the
 * root to the parent, then call bind. bind resolves the children in order but takes body from the
 * root itself rather than by lookup, so body and getRoot return the same view. Any missing child
 * stops binding with a NullPointerException naming its ID.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.base.view.RoundImageView;

public final class MallProductNumItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView bigImg;

  /**
   * The same object as rootView; bind assigns the root to it without an ID lookup.
   */
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RoundImageView centerImg;

  @NonNull
  public final TextView mallAllNum;

  @NonNull
  public final TextView mallTitle;

  @NonNull
  public final RoundImageView smallImg;

  @NonNull
  public final RelativeLayout smallImgLin;

  private MallProductNumItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView bigImg, @NonNull RelativeLayout body,
      @NonNull RoundImageView centerImg, @NonNull TextView mallAllNum,
      @NonNull TextView mallTitle, @NonNull RoundImageView smallImg,
      @NonNull RelativeLayout smallImgLin) {
    this.rootView = rootView;
    this.bigImg = bigImg;
    this.body = body;
    this.centerImg = centerImg;
    this.mallAllNum = mallAllNum;
    this.mallTitle = mallTitle;
    this.smallImg = smallImg;
    this.smallImgLin = smallImgLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallProductNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallProductNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mall_product_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallProductNumItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id naming it; body has no lookup, so it can never be
    // the reported ID.
    missingId: {
      id = R.id.big_img;
      RoundImageView bigImg = rootView.findViewById(id);
      if (bigImg == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise. It runs
      // after big_img is checked, so a missing big_img is reported first.
      RelativeLayout body = (RelativeLayout) rootView;

      id = R.id.center_img;
      RoundImageView centerImg = rootView.findViewById(id);
      if (centerImg == null) {
        break missingId;
      }

      id = R.id.mall_all_num;
      TextView mallAllNum = rootView.findViewById(id);
      if (mallAllNum == null) {
        break missingId;
      }

      id = R.id.mall_title;
      TextView mallTitle = rootView.findViewById(id);
      if (mallTitle == null) {
        break missingId;
      }

      id = R.id.small_img;
      RoundImageView smallImg = rootView.findViewById(id);
      if (smallImg == null) {
        break missingId;
      }

      id = R.id.small_img_lin;
      RelativeLayout smallImgLin = rootView.findViewById(id);
      if (smallImgLin == null) {
        break missingId;
      }

      // The root view goes in twice: once as the root and once as body.
      return new MallProductNumItemBinding((RelativeLayout) rootView, bigImg, body, centerImg,
          mallAllNum, mallTitle, smallImg, smallImgLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
