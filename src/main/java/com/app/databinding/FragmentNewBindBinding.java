/*
 * Wraps an inflated layout and exposes its required child views as typed, non-null fields, so
 * callers need no findViewById calls of their own. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every child by id, throws on the first one absent, and
 * otherwise passes the root and children to the private constructor. The fields never change after
 * construction, so each instance reflects only the tree it was bound to.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * Instances come only from bind, since the constructor is private, so every public view field has
 * passed bind's null check before an instance exists.
 */
public final class FragmentNewBindBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * it is that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout introLayout;

  @NonNull
  public final RelativeLayout introLayout2;

  /**
   * An ImageView in this layout, while the register layout's binding types the same id as a
   * TextView, so code shared by both screens cannot treat this field as one type.
   */
  @NonNull
  public final ImageView inviteSuggestIco;

  @NonNull
  public final ImageView inviteSuggestIco2;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final RelativeLayout loginTitleRel;

  @NonNull
  public final EditText payPwd;

  @NonNull
  public final ImageView registBack;

  @NonNull
  public final TextView register4code;

  @NonNull
  public final EditText registerAddr;

  @NonNull
  public final CheckBox registerAgree;

  @NonNull
  public final EditText registerCode;

  @NonNull
  public final EditText registerInviteCode;

  @NonNull
  public final EditText registerInviteCode2;

  @NonNull
  public final EditText registerLocation;

  @NonNull
  public final EditText registerName;

  @NonNull
  public final Button registerNext;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final TextView registerRules;

  @NonNull
  public final LinearLayout registerTopbar;

  @NonNull
  public final EditText repayPwd;

  @NonNull
  public final EditText resetPwd;

  @NonNull
  public final EditText resetPwd2;

  @NonNull
  public final RelativeLayout smsLayout;

  @NonNull
  public final EditText userName;

  @NonNull
  public final LinearLayout xieyiLin;

  /**
   * Only stores references and checks nothing itself, relying on bind to reject nulls first. The
   * parameter order must match the argument order in bind: many parameters share a type, such as
   * EditText, so a swap would still compile.
   */
  private FragmentNewBindBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout introLayout, @NonNull RelativeLayout introLayout2,
      @NonNull ImageView inviteSuggestIco, @NonNull ImageView inviteSuggestIco2,
      @NonNull TextView loginTitle, @NonNull RelativeLayout loginTitleRel,
      @NonNull EditText payPwd, @NonNull ImageView registBack, @NonNull TextView register4code,
      @NonNull EditText registerAddr, @NonNull CheckBox registerAgree,
      @NonNull EditText registerCode, @NonNull EditText registerInviteCode,
      @NonNull EditText registerInviteCode2, @NonNull EditText registerLocation,
      @NonNull EditText registerName, @NonNull Button registerNext,
      @NonNull EditText registerPhone, @NonNull TextView registerRules,
      @NonNull LinearLayout registerTopbar, @NonNull EditText repayPwd,
      @NonNull EditText resetPwd, @NonNull EditText resetPwd2, @NonNull RelativeLayout smsLayout,
      @NonNull EditText userName, @NonNull LinearLayout xieyiLin) {
    this.rootView = rootView;
    this.introLayout = introLayout;
    this.introLayout2 = introLayout2;
    this.inviteSuggestIco = inviteSuggestIco;
    this.inviteSuggestIco2 = inviteSuggestIco2;
    this.loginTitle = loginTitle;
    this.loginTitleRel = loginTitleRel;
    this.payPwd = payPwd;
    this.registBack = registBack;
    this.register4code = register4code;
    this.registerAddr = registerAddr;
    this.registerAgree = registerAgree;
    this.registerCode = registerCode;
    this.registerInviteCode = registerInviteCode;
    this.registerInviteCode2 = registerInviteCode2;
    this.registerLocation = registerLocation;
    this.registerName = registerName;
    this.registerNext = registerNext;
    this.registerPhone = registerPhone;
    this.registerRules = registerRules;
    this.registerTopbar = registerTopbar;
    this.repayPwd = repayPwd;
    this.resetPwd = resetPwd;
    this.resetPwd2 = resetPwd2;
    this.smsLayout = smsLayout;
    this.userName = userName;
    this.xieyiLin = xieyiLin;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing until the caller adds it.
   */
  @NonNull
  public static FragmentNewBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentNewBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the returned view as the layout's own root rather
    // than the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as bind's NullPointerException, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * The view must be a LinearLayout, and every listed id must be present on it or its descendants
   * with the declared type; a child of another type fails with ClassCastException at its
   * assignment.
   */
  @NonNull
  public static FragmentNewBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The labeled block lets each failed lookup jump to the one shared error path with a plain
    // break. Control leaves the block without a break only through its final return.
    missingId: {
      id = R.id.intro_layout;
      RelativeLayout introLayout = rootView.findViewById(id);
      // Ids are checked in alphabetical order of their names, and checking stops at the first
      // miss. If both pay_pwd and user_name are absent, the message names pay_pwd and user_name is
      // never looked up.
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.intro_layout2;
      RelativeLayout introLayout2 = rootView.findViewById(id);
      if (introLayout2 == null) {
        break missingId;
      }

      id = R.id.invite_suggest_ico;
      ImageView inviteSuggestIco = rootView.findViewById(id);
      if (inviteSuggestIco == null) {
        break missingId;
      }

      id = R.id.invite_suggest_ico2;
      ImageView inviteSuggestIco2 = rootView.findViewById(id);
      if (inviteSuggestIco2 == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_title_rel;
      RelativeLayout loginTitleRel = rootView.findViewById(id);
      if (loginTitleRel == null) {
        break missingId;
      }

      id = R.id.pay_pwd;
      EditText payPwd = rootView.findViewById(id);
      if (payPwd == null) {
        break missingId;
      }

      id = R.id.regist_back;
      ImageView registBack = rootView.findViewById(id);
      if (registBack == null) {
        break missingId;
      }

      id = R.id.register4code;
      TextView register4code = rootView.findViewById(id);
      if (register4code == null) {
        break missingId;
      }

      id = R.id.register_addr;
      EditText registerAddr = rootView.findViewById(id);
      if (registerAddr == null) {
        break missingId;
      }

      id = R.id.register_agree;
      CheckBox registerAgree = rootView.findViewById(id);
      if (registerAgree == null) {
        break missingId;
      }

      id = R.id.register_code;
      EditText registerCode = rootView.findViewById(id);
      if (registerCode == null) {
        break missingId;
      }

      id = R.id.register_invite_code;
      EditText registerInviteCode = rootView.findViewById(id);
      if (registerInviteCode == null) {
        break missingId;
      }

      id = R.id.register_invite_code2;
      EditText registerInviteCode2 = rootView.findViewById(id);
      if (registerInviteCode2 == null) {
        break missingId;
      }

      id = R.id.register_location;
      EditText registerLocation = rootView.findViewById(id);
      if (registerLocation == null) {
        break missingId;
      }

      id = R.id.register_name;
      EditText registerName = rootView.findViewById(id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.register_next;
      Button registerNext = rootView.findViewById(id);
      if (registerNext == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText registerPhone = rootView.findViewById(id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_rules;
      TextView registerRules = rootView.findViewById(id);
      if (registerRules == null) {
        break missingId;
      }

      id = R.id.register_topbar;
      LinearLayout registerTopbar = rootView.findViewById(id);
      if (registerTopbar == null) {
        break missingId;
      }

      id = R.id.repay_pwd;
      EditText repayPwd = rootView.findViewById(id);
      if (repayPwd == null) {
        break missingId;
      }

      id = R.id.reset_pwd;
      EditText resetPwd = rootView.findViewById(id);
      if (resetPwd == null) {
        break missingId;
      }

      id = R.id.reset_pwd2;
      EditText resetPwd2 = rootView.findViewById(id);
      if (resetPwd2 == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      RelativeLayout smsLayout = rootView.findViewById(id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.xieyi_lin;
      LinearLayout xieyiLin = rootView.findViewById(id);
      if (xieyiLin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view error.
      return new FragmentNewBindBinding((LinearLayout) rootView, introLayout, introLayout2,
          inviteSuggestIco, inviteSuggestIco2, loginTitle, loginTitleRel, payPwd, registBack,
          register4code, registerAddr, registerAgree, registerCode, registerInviteCode,
          registerInviteCode2, registerLocation, registerName, registerNext, registerPhone,
          registerRules, registerTopbar, repayPwd, resetPwd, resetPwd2, smsLayout, userName,
          xieyiLin);
    }
    // getResourceName expands the failed id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so once that view is added to the layout, a later
    // lookup can still fail with its own message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
