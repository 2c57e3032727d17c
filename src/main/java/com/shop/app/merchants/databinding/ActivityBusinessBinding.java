/*
 * Wraps the activity_business layout so callers reach its views through typed final fields instead
 * of repeated lookups. A caller either goes through one of the two inflate methods, which both end
 * in bind, or hands an already inflated root to bind directly. bind finds every required view by
 * ID and wraps the businessdata child in its own BusinessdataBinding. It then passes everything to
 * the private constructor, so an instance exists only when every view was found. If any ID is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.TitleBarView;

public final class ActivityBusinessBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button approve;

  @NonNull
  public final Button approveAgain;

  /**
   * Holds the nested binding built from the view with ID businessdata rather than that view
   * itself, so its inner views are reached through this field.
   */
  @NonNull
  public final BusinessdataBinding businessdata;

  @NonNull
  public final LinearLayout chooseOnline;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final TextView nameXianshang;

  @NonNull
  public final TextView nameXianxia;

  @NonNull
  public final RelativeLayout no;

  @NonNull
  public final LinearLayout noView;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TitleBarView titleBarNo;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final LinearLayout topViewNo;

  @NonNull
  public final ImageView type;

  @NonNull
  public final ImageView xianshang;

  @NonNull
  public final RelativeLayout xianshangLin;

  @NonNull
  public final RelativeLayout xianxiaLin;

  @NonNull
  public final RelativeLayout yes;

  private ActivityBusinessBinding(@NonNull RelativeLayout rootView, @NonNull Button approve,
      @NonNull Button approveAgain, @NonNull BusinessdataBinding businessdata,
      @NonNull LinearLayout chooseOnline, @NonNull ImageView imgTips,
      @NonNull TextView nameXianshang, @NonNull TextView nameXianxia, @NonNull RelativeLayout no,
      @NonNull LinearLayout noView, @NonNull TextView state, @NonNull TextView tips,
      @NonNull TitleBarView titleBar, @NonNull TitleBarView titleBarNo,
      @NonNull LinearLayout topView, @NonNull LinearLayout topViewNo, @NonNull ImageView type,
      @NonNull ImageView xianshang, @NonNull RelativeLayout xianshangLin,
      @NonNull RelativeLayout xianxiaLin, @NonNull RelativeLayout yes) {
    // Nothing is checked here; the non-null guarantee on every field rests on bind, the only
    // caller, having checked each argument first.
    this.rootView = rootView;
    this.approve = approve;
    this.approveAgain = approveAgain;
    this.businessdata = businessdata;
    this.chooseOnline = chooseOnline;
    this.imgTips = imgTips;
    this.nameXianshang = nameXianshang;
    this.nameXianxia = nameXianxia;
    this.no = no;
    this.noView = noView;
    this.state = state;
    this.tips = tips;
    this.titleBar = titleBar;
    this.titleBarNo = titleBarNo;
    this.topView = topView;
    this.topViewNo = topViewNo;
    this.type = type;
    this.xianshang = xianshang;
    this.xianshangLin = xianshangLin;
    this.xianxiaLin = xianxiaLin;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the parent is never dereferenced and the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so LayoutInflater builds layout params from it, and inflate returns the inflated root
    // itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_business, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // IDs are checked one at a time in this fixed order, so when several views are absent only
      // the first is reported, e.g. approve before approve_again.
      id = R.id.approve;
      // findViewById searches rootView and its descendants; a view found under this ID but of
      // another class fails the implicit cast to Button with ClassCastException, not the
      // missing-view error below.
      Button approve = rootView.findViewById(id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.approve_again;
      Button approveAgain = rootView.findViewById(id);
      if (approveAgain == null) {
        break missingId;
      }

      id = R.id.businessdata;
      View businessdata = rootView.findViewById(id);
      if (businessdata == null) {
        break missingId;
      }
      // The found view is handed to BusinessdataBinding.bind before the remaining IDs are looked
      // up, so anything that call throws surfaces ahead of a missing choose_online or later view.
      BusinessdataBinding binding_businessdata = BusinessdataBinding.bind(businessdata);

      id = R.id.choose_online;
      LinearLayout chooseOnline = rootView.findViewById(id);
      if (chooseOnline == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = rootView.findViewById(id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.name_xianshang;
      TextView nameXianshang = rootView.findViewById(id);
      if (nameXianshang == null) {
        break missingId;
      }

      id = R.id.name_xianxia;
      TextView nameXianxia = rootView.findViewById(id);
      if (nameXianxia == null) {
        break missingId;
      }

      id = R.id.no;
      RelativeLayout no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no_view;
      LinearLayout noView = rootView.findViewById(id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_no;
      TitleBarView titleBarNo = rootView.findViewById(id);
      if (titleBarNo == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.top_view_no;
      LinearLayout topViewNo = rootView.findViewById(id);
      if (topViewNo == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.xianshang;
      ImageView xianshang = rootView.findViewById(id);
      if (xianshang == null) {
        break missingId;
      }

      id = R.id.xianshang_lin;
      RelativeLayout xianshangLin = rootView.findViewById(id);
      if (xianshangLin == null) {
        break missingId;
      }

      id = R.id.xianxia_lin;
      RelativeLayout xianxiaLin = rootView.findViewById(id);
      if (xianxiaLin == null) {
        break missingId;
      }

      id = R.id.yes;
      RelativeLayout yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind accepts only a root of that class; another
      // root type throws ClassCastException here even when all 20 child views were found.
      return new ActivityBusinessBinding((RelativeLayout) rootView, approve, approveAgain,
          binding_businessdata, chooseOnline, imgTips, nameXianshang, nameXianxia, no, noView,
          state, tips, titleBar, titleBarNo, topView, topViewNo, type, xianshang, xianshangLin,
          xianxiaLin, yes);
    }
    // For example, a missing tips view leaves id at R.id.tips, and getResourceName turns it into a
    // name of the form package:id/tips for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
