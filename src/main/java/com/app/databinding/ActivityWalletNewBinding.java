/*
 * Gives callers typed, final references to the views of the activity_wallet_new layout so they
 * need no lookups of their own. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind resolves every declared child by id and hands them,
 * with the root, to the private constructor. Each field is set once there, so a binding always
 * reflects the tree it was built from. If any required id is absent, bind throws rather than
 * returning a partial binding.
 */
package com.app.databinding;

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

import com.app.R;

import common.app.ui.view.CountView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableScrollView;

/**
 * Instances come only from bind, so every public field holds a view found under getRoot().
 */
public final class ActivityWalletNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout to
   * match the layout's top-level view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bangdingyinhangka;

  @NonNull
  public final RelativeLayout chongzhimima;

  @NonNull
  public final RelativeLayout dianzitihuoquan;

  @NonNull
  public final RelativeLayout gerenshoukuan;

  @NonNull
  public final LinearLayout huikuanguanli;

  /**
   * Field names are the camel-case form of the layout ids: R.id.iv_back becomes ivBack, and
   * R.id.wallet_num_4_yue_xiaoshu1 becomes walletNum4YueXiaoshu1.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Type comes from the shared common.app.ui.view package, as do scrollView, walletConf,
   * walletNum3, walletItemOne and yue; this binding only holds them.
   */
  @NonNull
  public final PullToRefreshLayout refreshViews;

  @NonNull
  public final PullableScrollView scrollView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollGridView walletConf;

  /**
   * Same CountView type as yue, so both are bound the same way and differ only in their ids.
   */
  @NonNull
  public final CountView walletItemOne;

  @NonNull
  public final TextView walletItemOneTitle;

  @NonNull
  public final NoScrollGridView walletNum3;

  @NonNull
  public final LinearLayout walletNum4;

  /**
   * The three WalletLin, Walletlogo, Walletname, Yue and YueXiaoshu groups follow their ids'
   * suffixes; the first LinearLayout's id has no 1, but the others end in 2 and 3.
   */
  @NonNull
  public final LinearLayout walletNum4WalletLin;

  @NonNull
  public final LinearLayout walletNum4WalletLin2;

  @NonNull
  public final LinearLayout walletNum4WalletLin3;

  @NonNull
  public final ImageView walletNum4Walletlogo1;

  @NonNull
  public final ImageView walletNum4Walletlogo2;

  @NonNull
  public final ImageView walletNum4Walletlogo3;

  @NonNull
  public final TextView walletNum4Walletname1;

  @NonNull
  public final TextView walletNum4Walletname2;

  @NonNull
  public final TextView walletNum4Walletname3;

  @NonNull
  public final TextView walletNum4Yue1;

  @NonNull
  public final TextView walletNum4Yue2;

  @NonNull
  public final TextView walletNum4Yue3;

  @NonNull
  public final TextView walletNum4YueXiaoshu1;

  @NonNull
  public final TextView walletNum4YueXiaoshu2;

  @NonNull
  public final TextView walletNum4YueXiaoshu3;

  @NonNull
  public final CountView yue;

  @NonNull
  public final TextView yueName;

  @NonNull
  public final LinearLayout zhanghuchongzhi;

  @NonNull
  public final LinearLayout zhanghuzhuanzhang;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null view before calling this.
   */
  private ActivityWalletNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bangdingyinhangka, @NonNull RelativeLayout chongzhimima,
      @NonNull RelativeLayout dianzitihuoquan, @NonNull RelativeLayout gerenshoukuan,
      @NonNull LinearLayout huikuanguanli, @NonNull ImageView ivBack,
      @NonNull PullToRefreshLayout refreshViews, @NonNull PullableScrollView scrollView,
      @NonNull RelativeLayout titleBar, @NonNull LinearLayout topView, @NonNull TextView tvTitle,
      @NonNull NoScrollGridView walletConf, @NonNull CountView walletItemOne,
      @NonNull TextView walletItemOneTitle, @NonNull NoScrollGridView walletNum3,
      @NonNull LinearLayout walletNum4, @NonNull LinearLayout walletNum4WalletLin,
      @NonNull LinearLayout walletNum4WalletLin2, @NonNull LinearLayout walletNum4WalletLin3,
      @NonNull ImageView walletNum4Walletlogo1, @NonNull ImageView walletNum4Walletlogo2,
      @NonNull ImageView walletNum4Walletlogo3, @NonNull TextView walletNum4Walletname1,
      @NonNull TextView walletNum4Walletname2, @NonNull TextView walletNum4Walletname3,
      @NonNull TextView walletNum4Yue1, @NonNull TextView walletNum4Yue2,
      @NonNull TextView walletNum4Yue3, @NonNull TextView walletNum4YueXiaoshu1,
      @NonNull TextView walletNum4YueXiaoshu2, @NonNull TextView walletNum4YueXiaoshu3,
      @NonNull CountView yue, @NonNull TextView yueName, @NonNull LinearLayout zhanghuchongzhi,
      @NonNull LinearLayout zhanghuzhuanzhang) {
    this.rootView = rootView;
    this.bangdingyinhangka = bangdingyinhangka;
    this.chongzhimima = chongzhimima;
    this.dianzitihuoquan = dianzitihuoquan;
    this.gerenshoukuan = gerenshoukuan;
    this.huikuanguanli = huikuanguanli;
    this.ivBack = ivBack;
    this.refreshViews = refreshViews;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvTitle = tvTitle;
    this.walletConf = walletConf;
    this.walletItemOne = walletItemOne;
    this.walletItemOneTitle = walletItemOneTitle;
    this.walletNum3 = walletNum3;
    this.walletNum4 = walletNum4;
    this.walletNum4WalletLin = walletNum4WalletLin;
    this.walletNum4WalletLin2 = walletNum4WalletLin2;
    this.walletNum4WalletLin3 = walletNum4WalletLin3;
    this.walletNum4Walletlogo1 = walletNum4Walletlogo1;
    this.walletNum4Walletlogo2 = walletNum4Walletlogo2;
    this.walletNum4Walletlogo3 = walletNum4Walletlogo3;
    this.walletNum4Walletname1 = walletNum4Walletname1;
    this.walletNum4Walletname2 = walletNum4Walletname2;
    this.walletNum4Walletname3 = walletNum4Walletname3;
    this.walletNum4Yue1 = walletNum4Yue1;
    this.walletNum4Yue2 = walletNum4Yue2;
    this.walletNum4Yue3 = walletNum4Yue3;
    this.walletNum4YueXiaoshu1 = walletNum4YueXiaoshu1;
    this.walletNum4YueXiaoshu2 = walletNum4YueXiaoshu2;
    this.walletNum4YueXiaoshu3 = walletNum4YueXiaoshu3;
    this.yue = yue;
    this.yueName = yueName;
    this.zhanghuchongzhi = zhanghuchongzhi;
    this.zhanghuzhuanzhang = zhanghuzhuanzhang;
  }

  /**
   * Returns the root that bind received, unchanged; callers such as an activity can pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without a container's layout params and is left
   * detached for the caller to add.
   */
  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below. With attachToRoot true, LayoutInflater
    // would return the parent instead of the inflated root, and bind needs the layout's own root.
    // A non-null parent still supplies layout params here even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_wallet_new, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already built from this layout, not only one made by inflate. rootView must
   * be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityWalletNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves the block before its return, so code after the block runs only on failure,
    // with id holding the lookup that failed.
    missingId: {
      id = R.id.bangdingyinhangka;
      // findViewById searches rootView and all its descendants. The assignment casts to the
      // field's type, so a view with this id but a different class throws ClassCastException
      // instead of breaking out.
      RelativeLayout bangdingyinhangka = rootView.findViewById(id);
      if (bangdingyinhangka == null) {
        break missingId;
      }

      id = R.id.chongzhimima;
      RelativeLayout chongzhimima = rootView.findViewById(id);
      if (chongzhimima == null) {
        break missingId;
      }

      id = R.id.dianzitihuoquan;
      RelativeLayout dianzitihuoquan = rootView.findViewById(id);
      if (dianzitihuoquan == null) {
        break missingId;
      }

      id = R.id.gerenshoukuan;
      RelativeLayout gerenshoukuan = rootView.findViewById(id);
      if (gerenshoukuan == null) {
        break missingId;
      }

      id = R.id.huikuanguanli;
      LinearLayout huikuanguanli = rootView.findViewById(id);
      if (huikuanguanli == null) {
        break missingId;
      }

      // The id and the field use different spellings for the same name; adding or renaming an id
      // in the layout needs the same change here and in the constructor.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_views;
      PullToRefreshLayout refreshViews = rootView.findViewById(id);
      if (refreshViews == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      PullableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any view with id wallet_conf must be a NoScrollGridView, the same type as walletNum3.
      id = R.id.wallet_conf;
      NoScrollGridView walletConf = rootView.findViewById(id);
      if (walletConf == null) {
        break missingId;
      }

      id = R.id.wallet_item_one;
      CountView walletItemOne = rootView.findViewById(id);
      if (walletItemOne == null) {
        break missingId;
      }

      id = R.id.wallet_item_one_title;
      TextView walletItemOneTitle = rootView.findViewById(id);
      if (walletItemOneTitle == null) {
        break missingId;
      }

      id = R.id.wallet_num_3;
      NoScrollGridView walletNum3 = rootView.findViewById(id);
      if (walletNum3 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4;
      LinearLayout walletNum4 = rootView.findViewById(id);
      if (walletNum4 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_wallet_lin;
      LinearLayout walletNum4WalletLin = rootView.findViewById(id);
      if (walletNum4WalletLin == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_wallet_lin2;
      LinearLayout walletNum4WalletLin2 = rootView.findViewById(id);
      if (walletNum4WalletLin2 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_wallet_lin3;
      LinearLayout walletNum4WalletLin3 = rootView.findViewById(id);
      if (walletNum4WalletLin3 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_walletlogo1;
      ImageView walletNum4Walletlogo1 = rootView.findViewById(id);
      if (walletNum4Walletlogo1 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_walletlogo2;
      ImageView walletNum4Walletlogo2 = rootView.findViewById(id);
      if (walletNum4Walletlogo2 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_walletlogo3;
      ImageView walletNum4Walletlogo3 = rootView.findViewById(id);
      if (walletNum4Walletlogo3 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_walletname1;
      TextView walletNum4Walletname1 = rootView.findViewById(id);
      if (walletNum4Walletname1 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_walletname2;
      TextView walletNum4Walletname2 = rootView.findViewById(id);
      if (walletNum4Walletname2 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_walletname3;
      TextView walletNum4Walletname3 = rootView.findViewById(id);
      if (walletNum4Walletname3 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_yue1;
      TextView walletNum4Yue1 = rootView.findViewById(id);
      if (walletNum4Yue1 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_yue2;
      TextView walletNum4Yue2 = rootView.findViewById(id);
      if (walletNum4Yue2 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_yue3;
      TextView walletNum4Yue3 = rootView.findViewById(id);
      if (walletNum4Yue3 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_yue_xiaoshu1;
      TextView walletNum4YueXiaoshu1 = rootView.findViewById(id);
      if (walletNum4YueXiaoshu1 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_yue_xiaoshu2;
      TextView walletNum4YueXiaoshu2 = rootView.findViewById(id);
      if (walletNum4YueXiaoshu2 == null) {
        break missingId;
      }

      id = R.id.wallet_num_4_yue_xiaoshu3;
      TextView walletNum4YueXiaoshu3 = rootView.findViewById(id);
      if (walletNum4YueXiaoshu3 == null) {
        break missingId;
      }

      // The id yue maps to the field of the same name with no case change, since it has no
      // underscores.
      id = R.id.yue;
      CountView yue = rootView.findViewById(id);
      if (yue == null) {
        break missingId;
      }

      id = R.id.yue_name;
      TextView yueName = rootView.findViewById(id);
      if (yueName == null) {
        break missingId;
      }

      id = R.id.zhanghuchongzhi;
      LinearLayout zhanghuchongzhi = rootView.findViewById(id);
      if (zhanghuchongzhi == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing only the first is reported.
      // For example, with both wallet_conf and yue absent, the message names wallet_conf.
      id = R.id.zhanghuzhuanzhang;
      LinearLayout zhanghuzhuanzhang = rootView.findViewById(id);
      if (zhanghuzhuanzhang == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast here, after the children, so
      // a wrong root type shows up as ClassCastException only once all ids are present.
      return new ActivityWalletNewBinding((RelativeLayout) rootView, bangdingyinhangka,
          chongzhimima, dianzitihuoquan, gerenshoukuan, huikuanguanli, ivBack, refreshViews,
          scrollView, titleBar, topView, tvTitle, walletConf, walletItemOne, walletItemOneTitle,
          walletNum3, walletNum4, walletNum4WalletLin, walletNum4WalletLin2, walletNum4WalletLin3,
          walletNum4Walletlogo1, walletNum4Walletlogo2, walletNum4Walletlogo3,
          walletNum4Walletname1, walletNum4Walletname2, walletNum4Walletname3, walletNum4Yue1,
          walletNum4Yue2, walletNum4Yue3, walletNum4YueXiaoshu1, walletNum4YueXiaoshu2,
          walletNum4YueXiaoshu3, yue, yueName, zhanghuchongzhi, zhanghuzhuanzhang);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name. The message
    // then reads, for example, ending in id/tv_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view the same way they would see a
    // null dereference, but with the view named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
