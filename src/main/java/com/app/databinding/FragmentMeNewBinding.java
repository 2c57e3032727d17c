/*
 * Binds the views of the fragment_me_new layout to typed fields, so callers reach them without
 * their own lookups. A caller either passes a LayoutInflater to inflate, which builds the view
 * tree and hands its root to bind, or passes an already inflated root straight to bind. bind looks
 * up each required id in a fixed order and throws at the first one that is absent. Otherwise it
 * passes every found view to the private constructor. The resulting object only holds references
 * and keeps no other state; the views stay part of their own view tree.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.zyp.cardview.YcCardView;

import common.app.base.view.RoundImageView;

/**
 * Every instance comes from bind, so each field is known to be non-null at construction, and all
 * of them point into the one view tree rooted at rootView.
 */
public final class FragmentMeNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, so the ViewBinding contract
   * has a single entry point to the whole layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allOrder;

  @NonNull
  public final TextView bianhao;

  @NonNull
  public final LinearLayout daifahuo;

  @NonNull
  public final LinearLayout daifukuan;

  @NonNull
  public final LinearLayout daipingjia;

  @NonNull
  public final LinearLayout daishouhuo;

  @NonNull
  public final TextView dongshi;

  /**
   * Typed as plain View, so the lookup in bind accepts an element of any view class under this id.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final TextView gouwuche;

  @NonNull
  public final TextView guanzhunumTextView;

  /**
   * Typed as the app's RoundImageView rather than ImageView, so callers can use its API without a
   * cast. The element under img_head_logo must be that class or a subclass, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final RoundImageView imgHeadLogo;

  @NonNull
  public final TextView kuaisumaidan;

  @NonNull
  public final ViewFlipper marqueeView;

  /**
   * Declared as RecyclerView, so the me_menu element must be a RecyclerView or a subclass; bind
   * sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView meMenu;

  @NonNull
  public final LinearLayout meWallet;

  @NonNull
  public final TextView name;

  /**
   * The same rule holds here: the order_lin element must be a YcCardView, because the result of
   * findViewById is cast to the declared type when it is assigned.
   */
  @NonNull
  public final YcCardView orderLin;

  @NonNull
  public final LinearLayout qianbao;

  @NonNull
  public final TextView rankTextView;

  @NonNull
  public final LinearLayout shoucangLin;

  @NonNull
  public final LinearLayout shoucangLinearLayout;

  @NonNull
  public final LinearLayout shoucangLinearLayout1;

  @NonNull
  public final LinearLayout shouhou;

  @NonNull
  public final TextView shouhouCount;

  @NonNull
  public final ImageView signbtn;

  @NonNull
  public final TextView soucangnumTextView;

  @NonNull
  public final LinearLayout starLin;

  @NonNull
  public final ImageView topView;

  @NonNull
  public final ImageView userSetting;

  @NonNull
  public final LinearLayout userinfoLin;

  @NonNull
  public final TextView waitGetCount;

  @NonNull
  public final TextView waitPayCount;

  @NonNull
  public final TextView waitRateCount;

  @NonNull
  public final TextView waitSendCount;

  @NonNull
  public final TextView wallet;

  @NonNull
  public final TextView walletYue;

  @NonNull
  public final TextView xianxiadingdan;

  @NonNull
  public final LinearLayout zujiLinearLayout;

  @NonNull
  public final TextView zujinumTextView;

  /**
   * Only reachable through bind, which has already checked each argument against null; it copies
   * them into the final fields and does nothing else.
   */
  private FragmentMeNewBinding(@NonNull FrameLayout rootView, @NonNull TextView allOrder,
      @NonNull TextView bianhao, @NonNull LinearLayout daifahuo, @NonNull LinearLayout daifukuan,
      @NonNull LinearLayout daipingjia, @NonNull LinearLayout daishouhuo,
      @NonNull TextView dongshi, @NonNull View fengexian, @NonNull TextView gouwuche,
      @NonNull TextView guanzhunumTextView, @NonNull RoundImageView imgHeadLogo,
      @NonNull TextView kuaisumaidan, @NonNull ViewFlipper marqueeView,
      @NonNull RecyclerView meMenu, @NonNull LinearLayout meWallet, @NonNull TextView name,
      @NonNull YcCardView orderLin, @NonNull LinearLayout qianbao, @NonNull TextView rankTextView,
      @NonNull LinearLayout shoucangLin, @NonNull LinearLayout shoucangLinearLayout,
      @NonNull LinearLayout shoucangLinearLayout1, @NonNull LinearLayout shouhou,
      @NonNull TextView shouhouCount, @NonNull ImageView signbtn,
      @NonNull TextView soucangnumTextView, @NonNull LinearLayout starLin,
      @NonNull ImageView topView, @NonNull ImageView userSetting,
      @NonNull LinearLayout userinfoLin, @NonNull TextView waitGetCount,
      @NonNull TextView waitPayCount, @NonNull TextView waitRateCount,
      @NonNull TextView waitSendCount, @NonNull TextView wallet, @NonNull TextView walletYue,
      @NonNull TextView xianxiadingdan, @NonNull LinearLayout zujiLinearLayout,
      @NonNull TextView zujinumTextView) {
    this.rootView = rootView;
    this.allOrder = allOrder;
    this.bianhao = bianhao;
    this.daifahuo = daifahuo;
    this.daifukuan = daifukuan;
    this.daipingjia = daipingjia;
    this.daishouhuo = daishouhuo;
    this.dongshi = dongshi;
    this.fengexian = fengexian;
    this.gouwuche = gouwuche;
    this.guanzhunumTextView = guanzhunumTextView;
    this.imgHeadLogo = imgHeadLogo;
    this.kuaisumaidan = kuaisumaidan;
    this.marqueeView = marqueeView;
    this.meMenu = meMenu;
    this.meWallet = meWallet;
    this.name = name;
    this.orderLin = orderLin;
    this.qianbao = qianbao;
    this.rankTextView = rankTextView;
    this.shoucangLin = shoucangLin;
    this.shoucangLinearLayout = shoucangLinearLayout;
    this.shoucangLinearLayout1 = shoucangLinearLayout1;
    this.shouhou = shouhou;
    this.shouhouCount = shouhouCount;
    this.signbtn = signbtn;
    this.soucangnumTextView = soucangnumTextView;
    this.starLin = starLin;
    this.topView = topView;
    this.userSetting = userSetting;
    this.userinfoLin = userinfoLin;
    this.waitGetCount = waitGetCount;
    this.waitPayCount = waitPayCount;
    this.waitRateCount = waitRateCount;
    this.waitSendCount = waitSendCount;
    this.wallet = wallet;
    this.walletYue = walletYue;
    this.xianxiadingdan = xianxiadingdan;
    this.zujiLinearLayout = zujiLinearLayout;
    this.zujinumTextView = zujinumTextView;
  }

  /**
   * Returns the FrameLayout that was passed to bind, and the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no LayoutParams from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always with attach set to false, so the parent supplies layout params
    // for the root without the inflater adding it. That way the returned view is the layout root
    // itself, which is what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_me_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing from the inflated layout, bind throws here, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_me_new; rootView itself must be a FrameLayout, or the
   * cast in the return throws a ClassCastException.
   */
  @NonNull
  public static FragmentMeNewBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so that when a check fails, the code after the block
    // knows which id was missing.
    int id;
    // A labeled block used as an early exit: each failed check breaks out of it, skipping the
    // return and falling through to the throw below. Lookups run in the order written, so only the
    // first missing id is reported. For example, if all_order and bianhao are found but daifahuo
    // is not, id equals R.id.daifahuo at the break and the message names that entry.
    missingId: {
      id = R.id.all_order;
      TextView allOrder = rootView.findViewById(id);
      if (allOrder == null) {
        break missingId;
      }

      id = R.id.bianhao;
      TextView bianhao = rootView.findViewById(id);
      if (bianhao == null) {
        break missingId;
      }

      id = R.id.daifahuo;
      LinearLayout daifahuo = rootView.findViewById(id);
      if (daifahuo == null) {
        break missingId;
      }

      id = R.id.daifukuan;
      LinearLayout daifukuan = rootView.findViewById(id);
      if (daifukuan == null) {
        break missingId;
      }

      id = R.id.daipingjia;
      LinearLayout daipingjia = rootView.findViewById(id);
      if (daipingjia == null) {
        break missingId;
      }

      id = R.id.daishouhuo;
      LinearLayout daishouhuo = rootView.findViewById(id);
      if (daishouhuo == null) {
        break missingId;
      }

      id = R.id.dongshi;
      TextView dongshi = rootView.findViewById(id);
      if (dongshi == null) {
        break missingId;
      }

      id = R.id.fengexian;
      View fengexian = rootView.findViewById(id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.gouwuche;
      TextView gouwuche = rootView.findViewById(id);
      if (gouwuche == null) {
        break missingId;
      }

      id = R.id.guanzhunumTextView;
      TextView guanzhunumTextView = rootView.findViewById(id);
      if (guanzhunumTextView == null) {
        break missingId;
      }

      id = R.id.img_head_logo;
      RoundImageView imgHeadLogo = rootView.findViewById(id);
      if (imgHeadLogo == null) {
        break missingId;
      }

      id = R.id.kuaisumaidan;
      TextView kuaisumaidan = rootView.findViewById(id);
      if (kuaisumaidan == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      ViewFlipper marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.me_menu;
      RecyclerView meMenu = rootView.findViewById(id);
      if (meMenu == null) {
        break missingId;
      }

      id = R.id.me_wallet;
      LinearLayout meWallet = rootView.findViewById(id);
      if (meWallet == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_lin;
      YcCardView orderLin = rootView.findViewById(id);
      if (orderLin == null) {
        break missingId;
      }

      id = R.id.qianbao;
      LinearLayout qianbao = rootView.findViewById(id);
      if (qianbao == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      TextView rankTextView = rootView.findViewById(id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.shoucang_lin;
      LinearLayout shoucangLin = rootView.findViewById(id);
      if (shoucangLin == null) {
        break missingId;
      }

      id = R.id.shoucangLinearLayout;
      LinearLayout shoucangLinearLayout = rootView.findViewById(id);
      if (shoucangLinearLayout == null) {
        break missingId;
      }

      id = R.id.shoucangLinearLayout1;
      LinearLayout shoucangLinearLayout1 = rootView.findViewById(id);
      if (shoucangLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.shouhou;
      LinearLayout shouhou = rootView.findViewById(id);
      if (shouhou == null) {
        break missingId;
      }

      id = R.id.shouhou_count;
      TextView shouhouCount = rootView.findViewById(id);
      if (shouhouCount == null) {
        break missingId;
      }

      id = R.id.signbtn;
      ImageView signbtn = rootView.findViewById(id);
      if (signbtn == null) {
        break missingId;
      }

      id = R.id.soucangnumTextView;
      TextView soucangnumTextView = rootView.findViewById(id);
      if (soucangnumTextView == null) {
        break missingId;
      }

      id = R.id.star_lin;
      LinearLayout starLin = rootView.findViewById(id);
      if (starLin == null) {
        break missingId;
      }

      id = R.id.top_view;
      ImageView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_setting;
      ImageView userSetting = rootView.findViewById(id);
      if (userSetting == null) {
        break missingId;
      }

      id = R.id.userinfo_lin;
      LinearLayout userinfoLin = rootView.findViewById(id);
      if (userinfoLin == null) {
        break missingId;
      }

      id = R.id.wait_get_count;
      TextView waitGetCount = rootView.findViewById(id);
      if (waitGetCount == null) {
        break missingId;
      }

      id = R.id.wait_pay_count;
      TextView waitPayCount = rootView.findViewById(id);
      if (waitPayCount == null) {
        break missingId;
      }

      id = R.id.wait_rate_count;
      TextView waitRateCount = rootView.findViewById(id);
      if (waitRateCount == null) {
        break missingId;
      }

      id = R.id.wait_send_count;
      TextView waitSendCount = rootView.findViewById(id);
      if (waitSendCount == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wallet_yue;
      TextView walletYue = rootView.findViewById(id);
      if (walletYue == null) {
        break missingId;
      }

      id = R.id.xianxiadingdan;
      TextView xianxiadingdan = rootView.findViewById(id);
      if (xianxiadingdan == null) {
        break missingId;
      }

      id = R.id.zujiLinearLayout;
      LinearLayout zujiLinearLayout = rootView.findViewById(id);
      if (zujiLinearLayout == null) {
        break missingId;
      }

      id = R.id.zujinumTextView;
      TextView zujinumTextView = rootView.findViewById(id);
      if (zujinumTextView == null) {
        break missingId;
      }

      // Reached only after all 39 lookups returned a view. The arguments must follow the
      // constructor's parameter order, because many neighbouring parameters share a type and a
      // swap would still compile.
      return new FragmentMeNewBinding((FrameLayout) rootView, allOrder, bianhao, daifahuo,
          daifukuan, daipingjia, daishouhuo, dongshi, fengexian, gouwuche, guanzhunumTextView,
          imgHeadLogo, kuaisumaidan, marqueeView, meMenu, meWallet, name, orderLin, qianbao,
          rankTextView, shoucangLin, shoucangLinearLayout, shoucangLinearLayout1, shouhou,
          shouhouCount, signbtn, soucangnumTextView, starLin, topView, userSetting, userinfoLin,
          waitGetCount, waitPayCount, waitRateCount, waitSendCount, wallet, walletYue, xianxiadingdan,
          zujiLinearLayout, zujinumTextView);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message is readable. It throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
