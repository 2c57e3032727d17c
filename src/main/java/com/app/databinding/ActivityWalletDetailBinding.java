/*
 * Collects thirty-six required views of layout activity_wallet_detail into final fields under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * walks the ids in a fixed order, throws at the first one with no view, and otherwise hands every
 * view to the private constructor. One entry, nodata, is different: its view is wrapped by
 * HasNoDataBinding.bind, so the field exposes a nested binding instead of a widget.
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

import common.app.databinding.HasNoDataBinding;
import common.app.ui.view.CountView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

/**
 * Fields are public final and set once in the constructor, so callers read them directly and
 * cannot rebind them after construction.
 */
public final class ActivityWalletDetailBinding implements ViewBinding {
  /**
   * Only exposed through getRoot; the cast in bind means the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLin;

  @NonNull
  public final TextView btChongZhi;

  @NonNull
  public final LinearLayout duihuan;

  @NonNull
  public final LinearLayout goumai;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jiecang;

  @NonNull
  public final LinearLayout llDm;

  @NonNull
  public final LinearLayout llShoppingVoucher;

  /**
   * Holds the binding produced for the nodata view, not the view itself, which this class does not
   * store.
   */
  @NonNull
  public final HasNoDataBinding nodata;

  @NonNull
  public final CountView price;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final LinearLayout pricelin;

  @NonNull
  public final View pricelinView;

  @NonNull
  public final PullToRefreshLayout refreshViews;

  /**
   * title_bar is a RelativeLayout in this layout; R ids are shared across the app, so the same id
   * can name a different class in another layout, and the lookup type here must follow this
   * layout.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tixian;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvDm;

  @NonNull
  public final TextView tvShoppingVoucher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView walletChangeIn;

  @NonNull
  public final RelativeLayout walletChangeInLin;

  @NonNull
  public final View walletChangeInView;

  @NonNull
  public final TextView walletChangeOut;

  @NonNull
  public final RelativeLayout walletChangeOutLin;

  @NonNull
  public final View walletChangeOutView;

  @NonNull
  public final LinearLayout walletCoinLin;

  @NonNull
  public final TextView walletHistoryAll;

  @NonNull
  public final RelativeLayout walletHistoryAllLin;

  @NonNull
  public final View walletHistoryAllView;

  @NonNull
  public final NoScrollListView walletHistoryList;

  @NonNull
  public final RelativeLayout walletLin;

  @NonNull
  public final CountView yue;

  @NonNull
  public final TextView yueTitle;

  @NonNull
  public final LinearLayout zhuanchu;

  @NonNull
  public final LinearLayout zhuanru;

  /**
   * Parameters are positional and many share TextView, LinearLayout or View, so a reordered
   * argument compiles and silently binds the wrong widget; keep this list, the assignments and the
   * call in bind aligned.
   */
  private ActivityWalletDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLin, @NonNull TextView btChongZhi, @NonNull LinearLayout duihuan,
      @NonNull LinearLayout goumai, @NonNull ImageView ivBack, @NonNull TextView jiecang,
      @NonNull LinearLayout llDm, @NonNull LinearLayout llShoppingVoucher,
      @NonNull HasNoDataBinding nodata, @NonNull CountView price, @NonNull TextView priceTitle,
      @NonNull LinearLayout pricelin, @NonNull View pricelinView,
      @NonNull PullToRefreshLayout refreshViews, @NonNull RelativeLayout titleBar,
      @NonNull TextView tixian, @NonNull LinearLayout topView, @NonNull TextView tvDm,
      @NonNull TextView tvShoppingVoucher, @NonNull TextView tvTitle,
      @NonNull TextView walletChangeIn, @NonNull RelativeLayout walletChangeInLin,
      @NonNull View walletChangeInView, @NonNull TextView walletChangeOut,
      @NonNull RelativeLayout walletChangeOutLin, @NonNull View walletChangeOutView,
      @NonNull LinearLayout walletCoinLin, @NonNull TextView walletHistoryAll,
      @NonNull RelativeLayout walletHistoryAllLin, @NonNull View walletHistoryAllView,
      @NonNull NoScrollListView walletHistoryList, @NonNull RelativeLayout walletLin,
      @NonNull CountView yue, @NonNull TextView yueTitle, @NonNull LinearLayout zhuanchu,
      @NonNull LinearLayout zhuanru) {
    this.rootView = rootView;
    this.bottomLin = bottomLin;
    this.btChongZhi = btChongZhi;
    this.duihuan = duihuan;
    this.goumai = goumai;
    this.ivBack = ivBack;
    this.jiecang = jiecang;
    this.llDm = llDm;
    this.llShoppingVoucher = llShoppingVoucher;
    this.nodata = nodata;
    this.price = price;
    this.priceTitle = priceTitle;
    this.pricelin = pricelin;
    this.pricelinView = pricelinView;
    this.refreshViews = refreshViews;
    this.titleBar = titleBar;
    this.tixian = tixian;
    this.topView = topView;
    this.tvDm = tvDm;
    this.tvShoppingVoucher = tvShoppingVoucher;
    this.tvTitle = tvTitle;
    this.walletChangeIn = walletChangeIn;
    this.walletChangeInLin = walletChangeInLin;
    this.walletChangeInView = walletChangeInView;
    this.walletChangeOut = walletChangeOut;
    this.walletChangeOutLin = walletChangeOutLin;
    this.walletChangeOutView = walletChangeOutView;
    this.walletCoinLin = walletCoinLin;
    this.walletHistoryAll = walletHistoryAll;
    this.walletHistoryAllLin = walletHistoryAllLin;
    this.walletHistoryAllView = walletHistoryAllView;
    this.walletHistoryList = walletHistoryList;
    this.walletLin = walletLin;
    this.yue = yue;
    this.yueTitle = yueTitle;
    this.zhuanchu = zhuanchu;
    this.zhuanru = zhuanru;
  }

  /**
   * Returns the same RelativeLayout instance bind received, narrowed from View by its cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent serves only to build the root's layout params;
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    // parent must be non-null when attachToParent is true, as it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A break skips the final return and falls through to the throw, with id left at the failed
    // lookup.
    missingId: {
      id = R.id.bottom_lin;
      // findViewById looks at rootView and its descendants and returns the first match, so a
      // duplicated id binds only one view.
      LinearLayout bottomLin = rootView.findViewById(id);
      if (bottomLin == null) {
        break missingId;
      }

      id = R.id.btChongZhi;
      // The assignment casts the found view to the declared type; a view of another class with
      // this id raises ClassCastException instead of the missing-view exception.
      TextView btChongZhi = rootView.findViewById(id);
      if (btChongZhi == null) {
        break missingId;
      }

      id = R.id.duihuan;
      LinearLayout duihuan = rootView.findViewById(id);
      if (duihuan == null) {
        break missingId;
      }

      id = R.id.goumai;
      LinearLayout goumai = rootView.findViewById(id);
      if (goumai == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jiecang;
      TextView jiecang = rootView.findViewById(id);
      if (jiecang == null) {
        break missingId;
      }

      id = R.id.ll_dm;
      LinearLayout llDm = rootView.findViewById(id);
      if (llDm == null) {
        break missingId;
      }

      id = R.id.ll_shopping_voucher;
      LinearLayout llShoppingVoucher = rootView.findViewById(id);
      if (llShoppingVoucher == null) {
        break missingId;
      }

      id = R.id.nodata;
      // Looked up as a plain View since it is only handed to HasNoDataBinding.bind; the null check
      // guards it like any other entry.
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      // The result of HasNoDataBinding.bind, not the raw nodata view, is what goes to the
      // constructor.
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

      // id is reassigned only after the nested bind returns, so a later failure reports its own
      // id.
      id = R.id.price;
      CountView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.pricelin;
      LinearLayout pricelin = rootView.findViewById(id);
      if (pricelin == null) {
        break missingId;
      }

      id = R.id.pricelin_view;
      // No class check happens for View-typed entries such as this one, wallet_change_in_view,
      // wallet_change_out_view and wallet_history_all_view; any view class with the id is
      // accepted.
      View pricelinView = rootView.findViewById(id);
      if (pricelinView == null) {
        break missingId;
      }

      id = R.id.refresh_views;
      PullToRefreshLayout refreshViews = rootView.findViewById(id);
      if (refreshViews == null) {
        break missingId;
      }

      // Checking stops at the first absence: if title_bar and zhuanru are both missing, the
      // message names title_bar and zhuanru is never looked up.
      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tixian;
      TextView tixian = rootView.findViewById(id);
      if (tixian == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_dm;
      TextView tvDm = rootView.findViewById(id);
      if (tvDm == null) {
        break missingId;
      }

      id = R.id.tv_shopping_voucher;
      TextView tvShoppingVoucher = rootView.findViewById(id);
      if (tvShoppingVoucher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wallet_change_in;
      TextView walletChangeIn = rootView.findViewById(id);
      if (walletChangeIn == null) {
        break missingId;
      }

      // Each Lin, View and text entry of the in, out and all-history groups is checked separately,
      // so removing any one of them from the layout makes bind throw.
      id = R.id.wallet_change_in_lin;
      RelativeLayout walletChangeInLin = rootView.findViewById(id);
      if (walletChangeInLin == null) {
        break missingId;
      }

      id = R.id.wallet_change_in_view;
      View walletChangeInView = rootView.findViewById(id);
      if (walletChangeInView == null) {
        break missingId;
      }

      id = R.id.wallet_change_out;
      TextView walletChangeOut = rootView.findViewById(id);
      if (walletChangeOut == null) {
        break missingId;
      }

      id = R.id.wallet_change_out_lin;
      RelativeLayout walletChangeOutLin = rootView.findViewById(id);
      if (walletChangeOutLin == null) {
        break missingId;
      }

      id = R.id.wallet_change_out_view;
      View walletChangeOutView = rootView.findViewById(id);
      if (walletChangeOutView == null) {
        break missingId;
      }

      id = R.id.wallet_coin_lin;
      LinearLayout walletCoinLin = rootView.findViewById(id);
      if (walletCoinLin == null) {
        break missingId;
      }

      id = R.id.wallet_history_all;
      TextView walletHistoryAll = rootView.findViewById(id);
      if (walletHistoryAll == null) {
        break missingId;
      }

      id = R.id.wallet_history_all_lin;
      RelativeLayout walletHistoryAllLin = rootView.findViewById(id);
      if (walletHistoryAllLin == null) {
        break missingId;
      }

      id = R.id.wallet_history_all_view;
      View walletHistoryAllView = rootView.findViewById(id);
      if (walletHistoryAllView == null) {
        break missingId;
      }

      id = R.id.wallet_history_list;
      NoScrollListView walletHistoryList = rootView.findViewById(id);
      if (walletHistoryList == null) {
        break missingId;
      }

      id = R.id.wallet_lin;
      RelativeLayout walletLin = rootView.findViewById(id);
      if (walletLin == null) {
        break missingId;
      }

      // Looks up R.id.yue within this tree only, so a view with the same id in another layout is
      // never picked up here.
      id = R.id.yue;
      CountView yue = rootView.findViewById(id);
      if (yue == null) {
        break missingId;
      }

      id = R.id.yue_title;
      TextView yueTitle = rootView.findViewById(id);
      if (yueTitle == null) {
        break missingId;
      }

      id = R.id.zhuanchu;
      LinearLayout zhuanchu = rootView.findViewById(id);
      if (zhuanchu == null) {
        break missingId;
      }

      // Last lookup; if it passes, every field of the binding is non-null.
      id = R.id.zhuanru;
      LinearLayout zhuanru = rootView.findViewById(id);
      if (zhuanru == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups succeed; argument order follows the constructor,
      // with binding_nodata in nodata's slot.
      return new ActivityWalletDetailBinding((RelativeLayout) rootView, bottomLin, btChongZhi,
          duihuan, goumai, ivBack, jiecang, llDm, llShoppingVoucher, binding_nodata, price,
          priceTitle, pricelin, pricelinView, refreshViews, titleBar, tixian, topView, tvDm,
          tvShoppingVoucher, tvTitle, walletChangeIn, walletChangeInLin, walletChangeInView,
          walletChangeOut, walletChangeOutLin, walletChangeOutView, walletCoinLin, walletHistoryAll,
          walletHistoryAllLin, walletHistoryAllView, walletHistoryList, walletLin, yue, yueTitle,
          zhuanchu, zhuanru);
    }
    // getResourceName maps the failed id to its package:type/entry name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
