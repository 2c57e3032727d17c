/*
 * Binds the views of the fragment_gdetial layout to typed final fields, so code that shows this
 * screen can reach each widget without its own lookups. Both inflate overloads build the view tree
 * and hand its root to bind, and bind can also be called directly on a tree that was inflated
 * elsewhere. bind looks up forty-five ids one after another, stops at the first that yields null
 * and reports its resource name in a NullPointerException; otherwise it passes every view to the
 * private constructor. A returned binding therefore has all fields set and holds no state beyond
 * these view references.
 */
package messager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.app.base.view.RoundImageView;
import common.app.base.view.SlideSwitchButton;
import common.app.base.view.TopBackBar;
import common.app.base.view.XGridView;

import messager.app.R;

/**
 * Every field is final and assigned once in the constructor, so an instance describes the view
 * tree as it was when bind ran; a view added or swapped in later under one of these ids is not
 * seen through this object.
 */
public final class FragmentGdetialBinding implements ViewBinding {
  /**
   * The outermost view of the layout, cast to LinearLayout in bind; it is kept private and handed
   * out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LGeBieJinYan;

  @NonNull
  public final TextView addFriend;

  @NonNull
  public final View addFriendView;

  @NonNull
  public final LinearLayout addfriendLin;

  @NonNull
  public final RelativeLayout authSeeLayout;

  @NonNull
  public final View authSeeLine;

  @NonNull
  public final TextView authSeeSet;

  @NonNull
  public final SlideSwitchButton authSeeSlide;

  @NonNull
  public final TextView gdetialClear;

  @NonNull
  public final TextView gdetialDisturbing;

  @NonNull
  public final View gdetialDisturbingLine;

  @NonNull
  public final SlideSwitchButton gdetialDisturbingSlide;

  @NonNull
  public final TextView gdetialIco;

  @NonNull
  public final TextView gdetialInvite;

  @NonNull
  public final View gdetialInviteLine;

  @NonNull
  public final TextView gdetialInviteQr;

  @NonNull
  public final View gdetialInviteQrLine;

  @NonNull
  public final TextView gdetialInviteTips;

  @NonNull
  public final TextView gdetialName;

  @NonNull
  public final TextView gdetialNameTips;

  /**
   * A ScrollView found by id below the root; since the root itself is a LinearLayout, this is a
   * different object from rootView.
   */
  @NonNull
  public final ScrollView gdetialParent;

  @NonNull
  public final RelativeLayout gdetialQungonggao;

  @NonNull
  public final LinearLayout gdetialQunguanli;

  @NonNull
  public final TextView gdetialSelfnickname;

  @NonNull
  public final TextView gdetialSelfnicknameTips;

  @NonNull
  public final TextView gdetialShield;

  @NonNull
  public final SlideSwitchButton gdetialShieldSlide;

  @NonNull
  public final TopBackBar gdetialTopbar;

  @NonNull
  public final Button groupDismiss;

  @NonNull
  public final RoundImageView groupIco;

  @NonNull
  public final RelativeLayout groupIcoP;

  @NonNull
  public final TextView groupInfo;

  @NonNull
  public final XGridView groupPerson;

  @NonNull
  public final LinearLayout itemLinearLayout;

  @NonNull
  public final LinearLayout lAllJinYan;

  @NonNull
  public final View llGroupManagerLine;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final LinearLayout llSelfNickname;

  @NonNull
  public final LinearLayout llShequnquan;

  @NonNull
  public final TextView managerMore;

  @NonNull
  public final SlideSwitchButton slbAddFriend;

  @NonNull
  public final SlideSwitchButton slbJinYan;

  @NonNull
  public final TextView tvJinYan;

  @NonNull
  public final TextView tvQungonggao;

  @NonNull
  public final View vAllJinYna;

  /**
   * Private, and called only from bind, which has already checked each argument for null. The
   * parameters are positional and many share a type (TextView, View, LinearLayout,
   * SlideSwitchButton), so swapping two in the call still compiles but binds the wrong widget.
   * Adding a view means adding the field, the parameter, the assignment and the argument at
   * matching places.
   */
  private FragmentGdetialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LGeBieJinYan, @NonNull TextView addFriend,
      @NonNull View addFriendView, @NonNull LinearLayout addfriendLin,
      @NonNull RelativeLayout authSeeLayout, @NonNull View authSeeLine,
      @NonNull TextView authSeeSet, @NonNull SlideSwitchButton authSeeSlide,
      @NonNull TextView gdetialClear, @NonNull TextView gdetialDisturbing,
      @NonNull View gdetialDisturbingLine, @NonNull SlideSwitchButton gdetialDisturbingSlide,
      @NonNull TextView gdetialIco, @NonNull TextView gdetialInvite, @NonNull View gdetialInviteLine,
      @NonNull TextView gdetialInviteQr, @NonNull View gdetialInviteQrLine,
      @NonNull TextView gdetialInviteTips, @NonNull TextView gdetialName,
      @NonNull TextView gdetialNameTips, @NonNull ScrollView gdetialParent,
      @NonNull RelativeLayout gdetialQungonggao, @NonNull LinearLayout gdetialQunguanli,
      @NonNull TextView gdetialSelfnickname, @NonNull TextView gdetialSelfnicknameTips,
      @NonNull TextView gdetialShield, @NonNull SlideSwitchButton gdetialShieldSlide,
      @NonNull TopBackBar gdetialTopbar, @NonNull Button groupDismiss,
      @NonNull RoundImageView groupIco, @NonNull RelativeLayout groupIcoP,
      @NonNull TextView groupInfo, @NonNull XGridView groupPerson,
      @NonNull LinearLayout itemLinearLayout, @NonNull LinearLayout lAllJinYan,
      @NonNull View llGroupManagerLine, @NonNull LinearLayout llGroupName,
      @NonNull LinearLayout llSelfNickname, @NonNull LinearLayout llShequnquan,
      @NonNull TextView managerMore, @NonNull SlideSwitchButton slbAddFriend,
      @NonNull SlideSwitchButton slbJinYan, @NonNull TextView tvJinYan,
      @NonNull TextView tvQungonggao, @NonNull View vAllJinYna) {
    this.rootView = rootView;
    this.LGeBieJinYan = LGeBieJinYan;
    this.addFriend = addFriend;
    this.addFriendView = addFriendView;
    this.addfriendLin = addfriendLin;
    this.authSeeLayout = authSeeLayout;
    this.authSeeLine = authSeeLine;
    this.authSeeSet = authSeeSet;
    this.authSeeSlide = authSeeSlide;
    this.gdetialClear = gdetialClear;
    this.gdetialDisturbing = gdetialDisturbing;
    this.gdetialDisturbingLine = gdetialDisturbingLine;
    this.gdetialDisturbingSlide = gdetialDisturbingSlide;
    this.gdetialIco = gdetialIco;
    this.gdetialInvite = gdetialInvite;
    this.gdetialInviteLine = gdetialInviteLine;
    this.gdetialInviteQr = gdetialInviteQr;
    this.gdetialInviteQrLine = gdetialInviteQrLine;
    this.gdetialInviteTips = gdetialInviteTips;
    this.gdetialName = gdetialName;
    this.gdetialNameTips = gdetialNameTips;
    this.gdetialParent = gdetialParent;
    this.gdetialQungonggao = gdetialQungonggao;
    this.gdetialQunguanli = gdetialQunguanli;
    this.gdetialSelfnickname = gdetialSelfnickname;
    this.gdetialSelfnicknameTips = gdetialSelfnicknameTips;
    this.gdetialShield = gdetialShield;
    this.gdetialShieldSlide = gdetialShieldSlide;
    this.gdetialTopbar = gdetialTopbar;
    this.groupDismiss = groupDismiss;
    this.groupIco = groupIco;
    this.groupIcoP = groupIcoP;
    this.groupInfo = groupInfo;
    this.groupPerson = groupPerson;
    this.itemLinearLayout = itemLinearLayout;
    this.lAllJinYan = lAllJinYan;
    this.llGroupManagerLine = llGroupManagerLine;
    this.llGroupName = llGroupName;
    this.llSelfNickname = llSelfNickname;
    this.llShequnquan = llShequnquan;
    this.managerMore = managerMore;
    this.slbAddFriend = slbAddFriend;
    this.slbJinYan = slbJinYan;
    this.tvJinYan = tvJinYan;
    this.tvQungonggao = tvQungonggao;
    this.vAllJinYna = vAllJinYna;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the tree; every other field was
   * found within it by findViewById.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built with no parent to resolve its layout_
   * attributes against and stays detached; the caller is responsible for adding getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentGdetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type can be applied to the root's layout_
    // attributes, but attachment is left false here: with true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_gdetial, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null, since addView is called on it directly and a null parent throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so the returned binding is the same whether or not
    // it was attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one built by inflate above. rootView
   * must itself be a LinearLayout: the cast happens only at the final constructor call, so a wrong
   * root type fails with ClassCastException after all forty-five lookups have passed.
   */
  @NonNull
  public static FragmentGdetialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // The block has no normal exit, because its last statement returns, so the code after it runs
    // only after a break.
    missingId: {
      // For example, if gdetial_clear is absent, the break at its check leaves R.id.gdetial_clear
      // in id, the lookups from gdetial_disturbing on are skipped, and the message names
      // gdetial_clear even if later ids are also absent.
      id = R.id.LGeBieJinYan;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this id but of an unrelated class fails with ClassCastException here
      // instead of producing the missing-view error.
      LinearLayout LGeBieJinYan = rootView.findViewById(id);
      if (LGeBieJinYan == null) {
        break missingId;
      }

      id = R.id.add_friend;
      TextView addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.add_friend_view;
      View addFriendView = rootView.findViewById(id);
      if (addFriendView == null) {
        break missingId;
      }

      id = R.id.addfriend_lin;
      LinearLayout addfriendLin = rootView.findViewById(id);
      if (addfriendLin == null) {
        break missingId;
      }

      id = R.id.auth_see_layout;
      RelativeLayout authSeeLayout = rootView.findViewById(id);
      if (authSeeLayout == null) {
        break missingId;
      }

      id = R.id.auth_see_line;
      View authSeeLine = rootView.findViewById(id);
      if (authSeeLine == null) {
        break missingId;
      }

      id = R.id.auth_see_set;
      TextView authSeeSet = rootView.findViewById(id);
      if (authSeeSet == null) {
        break missingId;
      }

      id = R.id.auth_see_slide;
      SlideSwitchButton authSeeSlide = rootView.findViewById(id);
      if (authSeeSlide == null) {
        break missingId;
      }

      id = R.id.gdetial_clear;
      TextView gdetialClear = rootView.findViewById(id);
      if (gdetialClear == null) {
        break missingId;
      }

      id = R.id.gdetial_disturbing;
      TextView gdetialDisturbing = rootView.findViewById(id);
      if (gdetialDisturbing == null) {
        break missingId;
      }

      id = R.id.gdetial_disturbing_line;
      View gdetialDisturbingLine = rootView.findViewById(id);
      if (gdetialDisturbingLine == null) {
        break missingId;
      }

      id = R.id.gdetial_disturbing_slide;
      SlideSwitchButton gdetialDisturbingSlide = rootView.findViewById(id);
      if (gdetialDisturbingSlide == null) {
        break missingId;
      }

      id = R.id.gdetial_ico;
      TextView gdetialIco = rootView.findViewById(id);
      if (gdetialIco == null) {
        break missingId;
      }

      id = R.id.gdetial_invite;
      TextView gdetialInvite = rootView.findViewById(id);
      if (gdetialInvite == null) {
        break missingId;
      }

      id = R.id.gdetial_invite_line;
      View gdetialInviteLine = rootView.findViewById(id);
      if (gdetialInviteLine == null) {
        break missingId;
      }

      id = R.id.gdetial_invite_qr;
      TextView gdetialInviteQr = rootView.findViewById(id);
      if (gdetialInviteQr == null) {
        break missingId;
      }

      id = R.id.gdetial_invite_qr_line;
      View gdetialInviteQrLine = rootView.findViewById(id);
      if (gdetialInviteQrLine == null) {
        break missingId;
      }

      id = R.id.gdetial_invite_tips;
      TextView gdetialInviteTips = rootView.findViewById(id);
      if (gdetialInviteTips == null) {
        break missingId;
      }

      id = R.id.gdetial_name;
      TextView gdetialName = rootView.findViewById(id);
      if (gdetialName == null) {
        break missingId;
      }

      id = R.id.gdetial_name_tips;
      TextView gdetialNameTips = rootView.findViewById(id);
      if (gdetialNameTips == null) {
        break missingId;
      }

      id = R.id.gdetial_parent;
      ScrollView gdetialParent = rootView.findViewById(id);
      if (gdetialParent == null) {
        break missingId;
      }

      id = R.id.gdetial_qungonggao;
      RelativeLayout gdetialQungonggao = rootView.findViewById(id);
      if (gdetialQungonggao == null) {
        break missingId;
      }

      id = R.id.gdetial_qunguanli;
      LinearLayout gdetialQunguanli = rootView.findViewById(id);
      if (gdetialQunguanli == null) {
        break missingId;
      }

      id = R.id.gdetial_selfnickname;
      TextView gdetialSelfnickname = rootView.findViewById(id);
      if (gdetialSelfnickname == null) {
        break missingId;
      }

      id = R.id.gdetial_selfnickname_tips;
      TextView gdetialSelfnicknameTips = rootView.findViewById(id);
      if (gdetialSelfnicknameTips == null) {
        break missingId;
      }

      id = R.id.gdetial_shield;
      TextView gdetialShield = rootView.findViewById(id);
      if (gdetialShield == null) {
        break missingId;
      }

      id = R.id.gdetial_shield_slide;
      SlideSwitchButton gdetialShieldSlide = rootView.findViewById(id);
      if (gdetialShieldSlide == null) {
        break missingId;
      }

      id = R.id.gdetial_topbar;
      TopBackBar gdetialTopbar = rootView.findViewById(id);
      if (gdetialTopbar == null) {
        break missingId;
      }

      id = R.id.group_dismiss;
      Button groupDismiss = rootView.findViewById(id);
      if (groupDismiss == null) {
        break missingId;
      }

      id = R.id.group_ico;
      RoundImageView groupIco = rootView.findViewById(id);
      if (groupIco == null) {
        break missingId;
      }

      id = R.id.group_ico_p;
      RelativeLayout groupIcoP = rootView.findViewById(id);
      if (groupIcoP == null) {
        break missingId;
      }

      id = R.id.group_info;
      TextView groupInfo = rootView.findViewById(id);
      if (groupInfo == null) {
        break missingId;
      }

      // XGridView, like the other custom types looked up here (SlideSwitchButton, TopBackBar,
      // RoundImageView), is checked only for null; the layout must declare this id on that class
      // or a subclass for the cast to succeed.
      id = R.id.group_person;
      XGridView groupPerson = rootView.findViewById(id);
      if (groupPerson == null) {
        break missingId;
      }

      id = R.id.itemLinearLayout;
      LinearLayout itemLinearLayout = rootView.findViewById(id);
      if (itemLinearLayout == null) {
        break missingId;
      }

      id = R.id.lAllJinYan;
      LinearLayout lAllJinYan = rootView.findViewById(id);
      if (lAllJinYan == null) {
        break missingId;
      }

      id = R.id.ll_group_manager_line;
      View llGroupManagerLine = rootView.findViewById(id);
      if (llGroupManagerLine == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = rootView.findViewById(id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.ll_self_nickname;
      LinearLayout llSelfNickname = rootView.findViewById(id);
      if (llSelfNickname == null) {
        break missingId;
      }

      id = R.id.ll_shequnquan;
      LinearLayout llShequnquan = rootView.findViewById(id);
      if (llShequnquan == null) {
        break missingId;
      }

      id = R.id.manager_more;
      TextView managerMore = rootView.findViewById(id);
      if (managerMore == null) {
        break missingId;
      }

      id = R.id.slbAddFriend;
      SlideSwitchButton slbAddFriend = rootView.findViewById(id);
      if (slbAddFriend == null) {
        break missingId;
      }

      id = R.id.slbJinYan;
      SlideSwitchButton slbJinYan = rootView.findViewById(id);
      if (slbJinYan == null) {
        break missingId;
      }

      id = R.id.tvJinYan;
      TextView tvJinYan = rootView.findViewById(id);
      if (tvJinYan == null) {
        break missingId;
      }

      id = R.id.tv_qungonggao;
      TextView tvQungonggao = rootView.findViewById(id);
      if (tvQungonggao == null) {
        break missingId;
      }

      // Once this last check passes, all forty-five lookups have returned non-null views and the
      // block returns instead of falling through to the error path.
      id = R.id.vAllJinYna;
      View vAllJinYna = rootView.findViewById(id);
      if (vAllJinYna == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above; rootView is cast here, not at the start of bind.
      return new FragmentGdetialBinding((LinearLayout) rootView, LGeBieJinYan, addFriend,
          addFriendView, addfriendLin, authSeeLayout, authSeeLine, authSeeSet, authSeeSlide,
          gdetialClear, gdetialDisturbing, gdetialDisturbingLine, gdetialDisturbingSlide,
          gdetialIco, gdetialInvite, gdetialInviteLine, gdetialInviteQr, gdetialInviteQrLine,
          gdetialInviteTips, gdetialName, gdetialNameTips, gdetialParent, gdetialQungonggao,
          gdetialQunguanli, gdetialSelfnickname, gdetialSelfnicknameTips, gdetialShield,
          gdetialShieldSlide, gdetialTopbar, groupDismiss, groupIco, groupIcoP, groupInfo,
          groupPerson, itemLinearLayout, lAllJinYan, llGroupManagerLine, llGroupName,
          llSelfNickname, llShequnquan, managerMore, slbAddFriend, slbJinYan, tvJinYan,
          tvQungonggao, vAllJinYna);
    }
    // getResourceName gives the full resource name, in the form package:type/entry, of the id left
    // by the break, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so a caller never gets a partly
    // filled binding; the layout and this list of ids must stay in step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
