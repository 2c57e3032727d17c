/*
 * Binds the register layout's root LinearLayout and its required child views to typed, non-null
 * fields. inflate builds the tree and passes the root to bind. bind looks up each id in
 * alphabetical order of its name and either throws on the first miss or hands every view to the
 * private constructor. Several field names match those in the new-bind binding, but their types
 * can differ, so each class must be read on its own.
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
 * Created only through bind, so an instance exists only when all of its views were found with the
 * declared types.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout introLayout;

  @NonNull
  public final RelativeLayout introLayout2;

  /**
   * A TextView here, although the new-bind binding types the same id as an ImageView; code that
   * moves between the two bindings must respect the type of each.
   */
  @NonNull
  public final TextView inviteSuggestIco;

  @NonNull
  public final ImageView inviteSuggestIco2;

  /**
   * Shows that this layout has an id, invite_suggest_ico_img, that the new-bind layout lacks; bind
   * requires it, so a layout without it fails to bind.
   */
  @NonNull
  public final ImageView inviteSuggestIcoImg;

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
  public final ImageView resetPwd2Eye;

  @NonNull
  public final RelativeLayout resetPwd2Lin;

  @NonNull
  public final ImageView resetPwdEye;

  @NonNull
  public final RelativeLayout resetPwdLin;

  @NonNull
  public final RelativeLayout smsLayout;

  @NonNull
  public final TextView tologin;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextView yinsizhengce;

  /**
   * Stores references only; bind has already rejected nulls. Keep the parameter order in step with
   * the arguments in bind, since most neighbours share a type and a swap would compile silently.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout introLayout, @NonNull RelativeLayout introLayout2,
      @NonNull TextView inviteSuggestIco, @NonNull ImageView inviteSuggestIco2,
      @NonNull ImageView inviteSuggestIcoImg, @NonNull EditText payPwd,
      @NonNull ImageView registBack, @NonNull TextView register4code,
      @NonNull EditText registerAddr, @NonNull CheckBox registerAgree,
      @NonNull EditText registerCode, @NonNull EditText registerInviteCode,
      @NonNull EditText registerInviteCode2, @NonNull EditText registerLocation,
      @NonNull EditText registerName, @NonNull Button registerNext,
      @NonNull EditText registerPhone, @NonNull TextView registerRules,
      @NonNull LinearLayout registerTopbar, @NonNull EditText repayPwd,
      @NonNull EditText resetPwd, @NonNull EditText resetPwd2, @NonNull ImageView resetPwd2Eye,
      @NonNull RelativeLayout resetPwd2Lin, @NonNull ImageView resetPwdEye,
      @NonNull RelativeLayout resetPwdLin, @NonNull RelativeLayout smsLayout,
      @NonNull TextView tologin, @NonNull EditText userName, @NonNull TextView yinsizhengce) {
    this.rootView = rootView;
    this.introLayout = introLayout;
    this.introLayout2 = introLayout2;
    this.inviteSuggestIco = inviteSuggestIco;
    this.inviteSuggestIco2 = inviteSuggestIco2;
    this.inviteSuggestIcoImg = inviteSuggestIcoImg;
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
    this.resetPwd2Eye = resetPwd2Eye;
    this.resetPwd2Lin = resetPwd2Lin;
    this.resetPwdEye = resetPwdEye;
    this.resetPwdLin = resetPwdLin;
    this.smsLayout = smsLayout;
    this.tologin = tologin;
    this.userName = userName;
    this.yinsizhengce = yinsizhengce;
  }

  /**
   * Returns the LinearLayout root, narrowed from View, so no cast is needed for layout calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so it gets no container layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, while a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was just attached stays in parent.
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, and each listed id must exist on it or its
   * descendants with the declared type; a wrong type throws ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Every failed check breaks out of this block to the single throw below; the block's last
    // statement returns, so control leaves it otherwise only through a break.
    missingId: {
      id = R.id.intro_layout;
      RelativeLayout introLayout = rootView.findViewById(id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.intro_layout2;
      RelativeLayout introLayout2 = rootView.findViewById(id);
      if (introLayout2 == null) {
        break missingId;
      }

      id = R.id.invite_suggest_ico;
      // Assigning to TextView means the view with this id may be any TextView subclass, but not an
      // ImageView.
      TextView inviteSuggestIco = rootView.findViewById(id);
      if (inviteSuggestIco == null) {
        break missingId;
      }

      id = R.id.invite_suggest_ico2;
      ImageView inviteSuggestIco2 = rootView.findViewById(id);
      if (inviteSuggestIco2 == null) {
        break missingId;
      }

      id = R.id.invite_suggest_ico_img;
      ImageView inviteSuggestIcoImg = rootView.findViewById(id);
      if (inviteSuggestIcoImg == null) {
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

      // Alphabetical ordering puts reset_pwd2_eye before reset_pwd_eye, because the character 2
      // sorts before the underscore; when both are missing, the message names reset_pwd2_eye.
      id = R.id.reset_pwd2_eye;
      ImageView resetPwd2Eye = rootView.findViewById(id);
      if (resetPwd2Eye == null) {
        break missingId;
      }

      id = R.id.reset_pwd2_lin;
      RelativeLayout resetPwd2Lin = rootView.findViewById(id);
      if (resetPwd2Lin == null) {
        break missingId;
      }

      id = R.id.reset_pwd_eye;
      ImageView resetPwdEye = rootView.findViewById(id);
      if (resetPwdEye == null) {
        break missingId;
      }

      id = R.id.reset_pwd_lin;
      RelativeLayout resetPwdLin = rootView.findViewById(id);
      if (resetPwdLin == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      RelativeLayout smsLayout = rootView.findViewById(id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.tologin;
      TextView tologin = rootView.findViewById(id);
      if (tologin == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.yinsizhengce;
      TextView yinsizhengce = rootView.findViewById(id);
      if (yinsizhengce == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentRegisterBinding((LinearLayout) rootView, introLayout, introLayout2,
          inviteSuggestIco, inviteSuggestIco2, inviteSuggestIcoImg, payPwd, registBack,
          register4code, registerAddr, registerAgree, registerCode, registerInviteCode,
          registerInviteCode2, registerLocation, registerName, registerNext, registerPhone,
          registerRules, registerTopbar, repayPwd, resetPwd, resetPwd2, resetPwd2Eye, resetPwd2Lin,
          resetPwdEye, resetPwdLin, smsLayout, tologin, userName, yinsizhengce);
    }
    // id holds the lookup that failed, and getResourceName expands it to the package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, so after that view is added, binding can
    // still fail on a later id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
