/*
 * Binds the eighteen views of the activity_personal_info layout, including one EditText, the
 * Button with id btn_update, and a number of LinearLayout and TextView rows. inflate creates the
 * view tree and hands its root to bind. bind resolves every id in a fixed order, stopping at the
 * first null, and only then calls the private constructor. The finished binding keeps just those
 * references and the LinearLayout root returned by getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.my.view.CircularImage;
import common.app.ui.view.TitleBarView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout brithdayLayout;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout erweima;

  @NonNull
  public final LinearLayout gerenziliao;

  @NonNull
  public final CircularImage head;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final LinearLayout nicheng;

  @NonNull
  public final TextView nick;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final LinearLayout shouhuodizhi;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBrithday;

  @NonNull
  public final TextView tvGander;

  @NonNull
  public final TextView userno;

  /**
   * Private, so the only path to an instance is bind, which null-checks all eighteen views before
   * passing them in the parameter order shown.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressTitle,
      @NonNull LinearLayout brithdayLayout, @NonNull Button btnUpdate,
      @NonNull LinearLayout erweima, @NonNull LinearLayout gerenziliao,
      @NonNull CircularImage head, @NonNull TextView mobile, @NonNull LinearLayout nicheng,
      @NonNull TextView nick, @NonNull LinearLayout sexLayout,
      @NonNull LinearLayout shouhuodizhi, @NonNull TitleBarView titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvBrithday, @NonNull TextView tvGander,
      @NonNull TextView userno) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.addressTitle = addressTitle;
    this.brithdayLayout = brithdayLayout;
    this.btnUpdate = btnUpdate;
    this.erweima = erweima;
    this.gerenziliao = gerenziliao;
    this.head = head;
    this.mobile = mobile;
    this.nicheng = nicheng;
    this.nick = nick;
    this.sexLayout = sexLayout;
    this.shouhuodizhi = shouhuodizhi;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvBrithday = tvBrithday;
    this.tvGander = tvGander;
    this.userno = userno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent-derived layout params and the
    // addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the view returned is the layout root, which bind searches and
    // casts; with true, LayoutInflater would return parent.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.address;
      // findViewById returns the first view it reaches with this id, typed by the assignment. A
      // different view class under the id causes ClassCastException, while a missing one returns
      // null and falls to the error path.
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.brithday_layout;
      LinearLayout brithdayLayout = rootView.findViewById(id);
      if (brithdayLayout == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.erweima;
      LinearLayout erweima = rootView.findViewById(id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.gerenziliao;
      LinearLayout gerenziliao = rootView.findViewById(id);
      if (gerenziliao == null) {
        break missingId;
      }

      id = R.id.head;
      // The view with id head must be a CircularImage, a type imported from common.app.my.view;
      // any other class under this id fails on assignment.
      CircularImage head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.nicheng;
      LinearLayout nicheng = rootView.findViewById(id);
      if (nicheng == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.shouhuodizhi;
      LinearLayout shouhuodizhi = rootView.findViewById(id);
      if (shouhuodizhi == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_brithday;
      TextView tvBrithday = rootView.findViewById(id);
      if (tvBrithday == null) {
        break missingId;
      }

      id = R.id.tv_gander;
      TextView tvGander = rootView.findViewById(id);
      if (tvGander == null) {
        break missingId;
      }

      id = R.id.userno;
      TextView userno = rootView.findViewById(id);
      if (userno == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this unchecked cast to succeed; a different root type
      // throws ClassCastException even when all eighteen views were found.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, address, addressLayout,
          addressTitle, brithdayLayout, btnUpdate, erweima, gerenziliao, head, mobile, nicheng, nick,
          sexLayout, shouhuodizhi, titleBar, tvAddress, tvBrithday, tvGander, userno);
    }
    // id keeps the value of the failed lookup. For example, if tv_brithday is missing, the first
    // fifteen lookups succeed, tv_gander and userno are never searched, and the message ends with
    // the resource name for tv_brithday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
