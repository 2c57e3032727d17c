/*
 * Gives typed access to fourteen required views of layout activity_wallet, rooted at a
 * RelativeLayout. A binding is built only by bind, which is reached directly or through either
 * inflate overload after inflation. bind fetches the children in a fixed order and stops with an
 * exception at the first id that has no view, so a returned binding never holds a null field.
 * getRoot returns the RelativeLayout the lookups ran under.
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
import com.app.my.view.LineGridView;

import common.app.ui.view.CountView;
import common.app.ui.view.MyScrollView;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Private and reachable via getRoot; it is typed RelativeLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bangdingyinhangka;

  @NonNull
  public final LinearLayout chongzhimima;

  @NonNull
  public final LinearLayout dianzitihuoquan;

  @NonNull
  public final LinearLayout gerenshoukuan;

  @NonNull
  public final LinearLayout huikuanguanli;

  @NonNull
  public final MyScrollView scrollview;

  @NonNull
  public final TextView titlestr;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LineGridView walletConf;

  @NonNull
  public final CountView yue;

  @NonNull
  public final LinearLayout zhanghuchongzhi;

  @NonNull
  public final LinearLayout zhanghutixian;

  @NonNull
  public final LinearLayout zhanghuzhuanzhang;

  /**
   * Arguments are positional and many share the LinearLayout type, so adding or moving a view
   * means keeping this list, the assignments and the call in bind in the same order; a swap still
   * compiles.
   */
  private ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bangdingyinhangka, @NonNull LinearLayout chongzhimima,
      @NonNull LinearLayout dianzitihuoquan, @NonNull LinearLayout gerenshoukuan,
      @NonNull LinearLayout huikuanguanli, @NonNull MyScrollView scrollview,
      @NonNull TextView titlestr, @NonNull RelativeLayout top, @NonNull LineGridView walletConf,
      @NonNull CountView yue, @NonNull LinearLayout zhanghuchongzhi,
      @NonNull LinearLayout zhanghutixian, @NonNull LinearLayout zhanghuzhuanzhang) {
    this.rootView = rootView;
    this.back = back;
    this.bangdingyinhangka = bangdingyinhangka;
    this.chongzhimima = chongzhimima;
    this.dianzitihuoquan = dianzitihuoquan;
    this.gerenshoukuan = gerenshoukuan;
    this.huikuanguanli = huikuanguanli;
    this.scrollview = scrollview;
    this.titlestr = titlestr;
    this.top = top;
    this.walletConf = walletConf;
    this.yue = yue;
    this.zhanghuchongzhi = zhanghuchongzhi;
    this.zhanghutixian = zhanghutixian;
    this.zhanghuzhuanzhang = zhanghuzhuanzhang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Each break exits the labeled block, skipping the return, and lands on the lookup of the
    // failed id's name.
    missingId: {
      // findViewById searches rootView and its descendants; if an id appears more than once, only
      // the first match found is bound.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bangdingyinhangka;
      LinearLayout bangdingyinhangka = rootView.findViewById(id);
      if (bangdingyinhangka == null) {
        break missingId;
      }

      id = R.id.chongzhimima;
      LinearLayout chongzhimima = rootView.findViewById(id);
      if (chongzhimima == null) {
        break missingId;
      }

      id = R.id.dianzitihuoquan;
      LinearLayout dianzitihuoquan = rootView.findViewById(id);
      if (dianzitihuoquan == null) {
        break missingId;
      }

      id = R.id.gerenshoukuan;
      LinearLayout gerenshoukuan = rootView.findViewById(id);
      if (gerenshoukuan == null) {
        break missingId;
      }

      id = R.id.huikuanguanli;
      LinearLayout huikuanguanli = rootView.findViewById(id);
      if (huikuanguanli == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class raises ClassCastException rather than the missing-view exception.
      MyScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.titlestr;
      TextView titlestr = rootView.findViewById(id);
      if (titlestr == null) {
        break missingId;
      }

      // Checks stop at the first absence: with both top and yue missing, the message names top and
      // yue is never looked up.
      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.wallet_conf;
      LineGridView walletConf = rootView.findViewById(id);
      if (walletConf == null) {
        break missingId;
      }

      id = R.id.yue;
      CountView yue = rootView.findViewById(id);
      if (yue == null) {
        break missingId;
      }

      id = R.id.zhanghuchongzhi;
      LinearLayout zhanghuchongzhi = rootView.findViewById(id);
      if (zhanghuchongzhi == null) {
        break missingId;
      }

      id = R.id.zhanghutixian;
      LinearLayout zhanghutixian = rootView.findViewById(id);
      if (zhanghutixian == null) {
        break missingId;
      }

      id = R.id.zhanghuzhuanzhang;
      LinearLayout zhanghuzhuanzhang = rootView.findViewById(id);
      if (zhanghuzhuanzhang == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new ActivityWalletBinding((RelativeLayout) rootView, back, bangdingyinhangka,
          chongzhimima, dianzitihuoquan, gerenshoukuan, huikuanguanli, scrollview, titlestr, top,
          walletConf, yue, zhanghuchongzhi, zhanghutixian, zhanghuzhuanzhang);
    }
    // id still holds the failed lookup; getResourceName converts it to a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
