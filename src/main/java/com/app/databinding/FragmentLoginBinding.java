/*
 * Binds the views of the fragment_login layout to typed final fields so callers can reach each one
 * without repeated lookups. A caller either passes a LayoutInflater to one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or passes an already inflated
 * root straight to bind. bind looks up thirty-three child IDs in a fixed order and builds the
 * object only when every one is found; otherwise it throws, naming the first ID that failed. An
 * instance only holds references to views owned by that hierarchy and adds no behaviour beyond
 * getRoot.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.geetest.sdk.GT3GeetestButton;

/**
 * Every field is final and set once in the private constructor, so instances can only come from
 * bind or the inflate overloads that call it.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the root it receives to RelativeLayout, so a root
   * of any other class fails with ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appXieyi;

  @NonNull
  public final Button btTiaoShi;

  /**
   * Typed as the class from com.geetest.sdk, so the layout element with this ID must be that class
   * or a subclass, or bind fails on assignment.
   */
  @NonNull
  public final GT3GeetestButton btnGeetest;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView changeLang;

  @NonNull
  public final TextView gotoRegist;

  @NonNull
  public final LinearLayout ivLine;

  @NonNull
  public final LinearLayout loginTitleRel;

  @NonNull
  public final RelativeLayout manorAccount;

  /**
   * Declared as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View manorAccountLine;

  @NonNull
  public final RelativeLayout manorAccountPwd;

  @NonNull
  public final View manorAccountSpace;

  @NonNull
  public final View manorAccountSpace2;

  @NonNull
  public final TextView onephoneLoginOauth;

  @NonNull
  public final TextView qqLoginOauth;

  @NonNull
  public final CheckBox registerAgree;

  @NonNull
  public final RelativeLayout registerBot;

  @NonNull
  public final TextView registerRules;

  @NonNull
  public final TextView tiktokLoginOauth;

  @NonNull
  public final LinearLayout tripartiteLogin;

  @NonNull
  public final ListView weichatListAccount;

  @NonNull
  public final Button weichatLogin;

  @NonNull
  public final TextView weichatLoginFindPwd;

  /**
   * EditText rather than TextView, so callers can read and change its editable content directly.
   */
  @NonNull
  public final EditText weichatLoginName;

  @NonNull
  public final Button weichatLoginNameDelete;

  @NonNull
  public final Button weichatLoginNameMore;

  @NonNull
  public final TextView weichatLoginOauth;

  @NonNull
  public final TextView weichatLoginPhone;

  @NonNull
  public final EditText weichatLoginPwd;

  @NonNull
  public final ImageView weichatLoginPwdEye;

  @NonNull
  public final RelativeLayout weichatLoginTopbar;

  @NonNull
  public final TextView yinsizhengce;

  @NonNull
  public final TextView yinsizhengceTxt;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView appXieyi,
      @NonNull Button btTiaoShi, @NonNull GT3GeetestButton btnGeetest, @NonNull ImageView btnLeft,
      @NonNull TextView changeLang, @NonNull TextView gotoRegist, @NonNull LinearLayout ivLine,
      @NonNull LinearLayout loginTitleRel, @NonNull RelativeLayout manorAccount,
      @NonNull View manorAccountLine, @NonNull RelativeLayout manorAccountPwd,
      @NonNull View manorAccountSpace, @NonNull View manorAccountSpace2,
      @NonNull TextView onephoneLoginOauth, @NonNull TextView qqLoginOauth,
      @NonNull CheckBox registerAgree, @NonNull RelativeLayout registerBot,
      @NonNull TextView registerRules, @NonNull TextView tiktokLoginOauth,
      @NonNull LinearLayout tripartiteLogin, @NonNull ListView weichatListAccount,
      @NonNull Button weichatLogin, @NonNull TextView weichatLoginFindPwd,
      @NonNull EditText weichatLoginName, @NonNull Button weichatLoginNameDelete,
      @NonNull Button weichatLoginNameMore, @NonNull TextView weichatLoginOauth,
      @NonNull TextView weichatLoginPhone, @NonNull EditText weichatLoginPwd,
      @NonNull ImageView weichatLoginPwdEye, @NonNull RelativeLayout weichatLoginTopbar,
      @NonNull TextView yinsizhengce, @NonNull TextView yinsizhengceTxt) {
    this.rootView = rootView;
    this.appXieyi = appXieyi;
    this.btTiaoShi = btTiaoShi;
    this.btnGeetest = btnGeetest;
    this.btnLeft = btnLeft;
    this.changeLang = changeLang;
    this.gotoRegist = gotoRegist;
    this.ivLine = ivLine;
    this.loginTitleRel = loginTitleRel;
    this.manorAccount = manorAccount;
    this.manorAccountLine = manorAccountLine;
    this.manorAccountPwd = manorAccountPwd;
    this.manorAccountSpace = manorAccountSpace;
    this.manorAccountSpace2 = manorAccountSpace2;
    this.onephoneLoginOauth = onephoneLoginOauth;
    this.qqLoginOauth = qqLoginOauth;
    this.registerAgree = registerAgree;
    this.registerBot = registerBot;
    this.registerRules = registerRules;
    this.tiktokLoginOauth = tiktokLoginOauth;
    this.tripartiteLogin = tripartiteLogin;
    this.weichatListAccount = weichatListAccount;
    this.weichatLogin = weichatLogin;
    this.weichatLoginFindPwd = weichatLoginFindPwd;
    this.weichatLoginName = weichatLoginName;
    this.weichatLoginNameDelete = weichatLoginNameDelete;
    this.weichatLoginNameMore = weichatLoginNameMore;
    this.weichatLoginOauth = weichatLoginOauth;
    this.weichatLoginPhone = weichatLoginPhone;
    this.weichatLoginPwd = weichatLoginPwd;
    this.weichatLoginPwdEye = weichatLoginPwdEye;
    this.weichatLoginTopbar = weichatLoginTopbar;
    this.yinsizhengce = yinsizhengce;
    this.yinsizhengceTxt = yinsizhengceTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view a caller attaches to a
    // container or hands to its host.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container and the returned hierarchy stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater.inflate returns the
    // parent rather than the layout root, and bind would then search and cast the wrong view; the
    // parent still supplies layout parameters when it is not null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Attaching happens before bind, so a failed lookup leaves the new view already added to
    // parent. Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message below reports.
    int id;
    // Each failed lookup breaks out of this block to the throw at its end; only a run in which all
    // checks pass reaches the return. For example, if btn_left is absent, id equals R.id.btn_left
    // at the break, the message names that ID, and the IDs after it are never looked up.
    missingId: {
      id = R.id.app_xieyi;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // The result is cast to the declared type on assignment, so a view that has this ID but a
      // different class throws ClassCastException rather than being reported as missing.
      TextView appXieyi = rootView.findViewById(id);
      if (appXieyi == null) {
        break missingId;
      }

      id = R.id.btTiaoShi;
      Button btTiaoShi = rootView.findViewById(id);
      if (btTiaoShi == null) {
        break missingId;
      }

      id = R.id.btn_geetest;
      // Same pattern as above: a null result counts as missing, and a view of another class fails
      // on this assignment.
      GT3GeetestButton btnGeetest = rootView.findViewById(id);
      if (btnGeetest == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.change_lang;
      TextView changeLang = rootView.findViewById(id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.goto_regist;
      TextView gotoRegist = rootView.findViewById(id);
      if (gotoRegist == null) {
        break missingId;
      }

      id = R.id.ivLine;
      LinearLayout ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.login_title_rel;
      LinearLayout loginTitleRel = rootView.findViewById(id);
      if (loginTitleRel == null) {
        break missingId;
      }

      id = R.id.manor_account;
      RelativeLayout manorAccount = rootView.findViewById(id);
      if (manorAccount == null) {
        break missingId;
      }

      id = R.id.manor_account_line;
      // Any view class is accepted here because the local variable's type is View, so only absence
      // can fail this check.
      View manorAccountLine = rootView.findViewById(id);
      if (manorAccountLine == null) {
        break missingId;
      }

      id = R.id.manor_account_pwd;
      RelativeLayout manorAccountPwd = rootView.findViewById(id);
      if (manorAccountPwd == null) {
        break missingId;
      }

      id = R.id.manor_account_space;
      View manorAccountSpace = rootView.findViewById(id);
      if (manorAccountSpace == null) {
        break missingId;
      }

      id = R.id.manor_account_space_2;
      View manorAccountSpace2 = rootView.findViewById(id);
      if (manorAccountSpace2 == null) {
        break missingId;
      }

      id = R.id.onephone_login_oauth;
      TextView onephoneLoginOauth = rootView.findViewById(id);
      if (onephoneLoginOauth == null) {
        break missingId;
      }

      id = R.id.qq_login_oauth;
      TextView qqLoginOauth = rootView.findViewById(id);
      if (qqLoginOauth == null) {
        break missingId;
      }

      id = R.id.register_agree;
      CheckBox registerAgree = rootView.findViewById(id);
      if (registerAgree == null) {
        break missingId;
      }

      id = R.id.register_bot;
      RelativeLayout registerBot = rootView.findViewById(id);
      if (registerBot == null) {
        break missingId;
      }

      id = R.id.register_rules;
      TextView registerRules = rootView.findViewById(id);
      if (registerRules == null) {
        break missingId;
      }

      id = R.id.tiktok_login_oauth;
      TextView tiktokLoginOauth = rootView.findViewById(id);
      if (tiktokLoginOauth == null) {
        break missingId;
      }

      id = R.id.tripartite_login;
      LinearLayout tripartiteLogin = rootView.findViewById(id);
      if (tripartiteLogin == null) {
        break missingId;
      }

      id = R.id.weichat_list_account;
      ListView weichatListAccount = rootView.findViewById(id);
      if (weichatListAccount == null) {
        break missingId;
      }

      id = R.id.weichat_login;
      Button weichatLogin = rootView.findViewById(id);
      if (weichatLogin == null) {
        break missingId;
      }

      id = R.id.weichat_login_find_pwd;
      TextView weichatLoginFindPwd = rootView.findViewById(id);
      if (weichatLoginFindPwd == null) {
        break missingId;
      }

      id = R.id.weichat_login_name;
      EditText weichatLoginName = rootView.findViewById(id);
      if (weichatLoginName == null) {
        break missingId;
      }

      id = R.id.weichat_login_name_delete;
      Button weichatLoginNameDelete = rootView.findViewById(id);
      if (weichatLoginNameDelete == null) {
        break missingId;
      }

      id = R.id.weichat_login_name_more;
      Button weichatLoginNameMore = rootView.findViewById(id);
      if (weichatLoginNameMore == null) {
        break missingId;
      }

      id = R.id.weichat_login_oauth;
      TextView weichatLoginOauth = rootView.findViewById(id);
      if (weichatLoginOauth == null) {
        break missingId;
      }

      id = R.id.weichat_login_phone;
      TextView weichatLoginPhone = rootView.findViewById(id);
      if (weichatLoginPhone == null) {
        break missingId;
      }

      id = R.id.weichat_login_pwd;
      EditText weichatLoginPwd = rootView.findViewById(id);
      if (weichatLoginPwd == null) {
        break missingId;
      }

      id = R.id.weichat_login_pwd_eye;
      ImageView weichatLoginPwdEye = rootView.findViewById(id);
      if (weichatLoginPwdEye == null) {
        break missingId;
      }

      id = R.id.weichat_login_topbar;
      RelativeLayout weichatLoginTopbar = rootView.findViewById(id);
      if (weichatLoginTopbar == null) {
        break missingId;
      }

      id = R.id.yinsizhengce;
      TextView yinsizhengce = rootView.findViewById(id);
      if (yinsizhengce == null) {
        break missingId;
      }

      id = R.id.yinsizhengce_txt;
      TextView yinsizhengceTxt = rootView.findViewById(id);
      if (yinsizhengceTxt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type such
      // as TextView, so swapping two of them would still compile but would bind the wrong views to
      // the fields.
      return new FragmentLoginBinding((RelativeLayout) rootView, appXieyi, btTiaoShi, btnGeetest,
          btnLeft, changeLang, gotoRegist, ivLine, loginTitleRel, manorAccount, manorAccountLine,
          manorAccountPwd, manorAccountSpace, manorAccountSpace2, onephoneLoginOauth, qqLoginOauth,
          registerAgree, registerBot, registerRules, tiktokLoginOauth, tripartiteLogin,
          weichatListAccount, weichatLogin, weichatLoginFindPwd, weichatLoginName,
          weichatLoginNameDelete, weichatLoginNameMore, weichatLoginOauth, weichatLoginPhone,
          weichatLoginPwd, weichatLoginPwdEye, weichatLoginTopbar, yinsizhengce, yinsizhengceTxt);
    }
    // getResourceName turns the integer ID into its full resource name for a readable message; it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate see a missing view as a
    // crash unless they catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
