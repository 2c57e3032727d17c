/*
 * Maps the fragment_mes layout onto typed fields. Callers reach it through two inflate overloads,
 * which build the view tree from a LayoutInflater and forward its root to bind, or through bind
 * directly with a tree inflated elsewhere. bind checks 28 ids in a fixed order. It either throws
 * on the first absent id or hands all the views to the private constructor, which only stores
 * them.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.my.view.CircularImage;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;

/**
 * Instances exist only through bind, so all 28 view fields are non-null and belong to the tree
 * under rootView.
 */
public final class FragmentMesBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alldingdan;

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
  public final TextView guanzhunumTextView;

  /**
   * The img_head_logo element in fragment_mes must be a CircularImage or a subclass, or bind fails
   * with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CircularImage imgHeadLogo;

  @NonNull
  public final ImageView liaotian;

  @NonNull
  public final LinearLayout llNameQrcode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rankTextView;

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
  public final ImageView tishiImageView;

  /**
   * NoScrollGridView and NoScrollListView come from the app's common UI package. As with every
   * field, the element under the id must match the declared class for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final NoScrollGridView topGridview;

  @NonNull
  public final NoScrollListView topListview;

  @NonNull
  public final RelativeLayout topviewRelativeLayout;

  @NonNull
  public final TextView waitGetCount;

  @NonNull
  public final TextView waitPayCount;

  @NonNull
  public final TextView waitRateCount;

  @NonNull
  public final TextView waitSendCount;

  @NonNull
  public final LinearLayout zujiLinearLayout;

  @NonNull
  public final TextView zujinumTextView;

  /**
   * Private, so that only bind can build an instance, and only after its null checks; it stores
   * each argument and has no other effect.
   */
  private FragmentMesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout alldingdan,
      @NonNull TextView bianhao, @NonNull LinearLayout daifahuo, @NonNull LinearLayout daifukuan,
      @NonNull LinearLayout daipingjia, @NonNull LinearLayout daishouhuo,
      @NonNull TextView guanzhunumTextView, @NonNull CircularImage imgHeadLogo,
      @NonNull ImageView liaotian, @NonNull LinearLayout llNameQrcode, @NonNull TextView name,
      @NonNull TextView rankTextView, @NonNull LinearLayout shoucangLinearLayout,
      @NonNull LinearLayout shoucangLinearLayout1, @NonNull LinearLayout shouhou,
      @NonNull TextView shouhouCount, @NonNull ImageView signbtn,
      @NonNull TextView soucangnumTextView, @NonNull ImageView tishiImageView,
      @NonNull NoScrollGridView topGridview, @NonNull NoScrollListView topListview,
      @NonNull RelativeLayout topviewRelativeLayout, @NonNull TextView waitGetCount,
      @NonNull TextView waitPayCount, @NonNull TextView waitRateCount,
      @NonNull TextView waitSendCount, @NonNull LinearLayout zujiLinearLayout,
      @NonNull TextView zujinumTextView) {
    this.rootView = rootView;
    this.alldingdan = alldingdan;
    this.bianhao = bianhao;
    this.daifahuo = daifahuo;
    this.daifukuan = daifukuan;
    this.daipingjia = daipingjia;
    this.daishouhuo = daishouhuo;
    this.guanzhunumTextView = guanzhunumTextView;
    this.imgHeadLogo = imgHeadLogo;
    this.liaotian = liaotian;
    this.llNameQrcode = llNameQrcode;
    this.name = name;
    this.rankTextView = rankTextView;
    this.shoucangLinearLayout = shoucangLinearLayout;
    this.shoucangLinearLayout1 = shoucangLinearLayout1;
    this.shouhou = shouhou;
    this.shouhouCount = shouhouCount;
    this.signbtn = signbtn;
    this.soucangnumTextView = soucangnumTextView;
    this.tishiImageView = tishiImageView;
    this.topGridview = topGridview;
    this.topListview = topListview;
    this.topviewRelativeLayout = topviewRelativeLayout;
    this.waitGetCount = waitGetCount;
    this.waitPayCount = waitPayCount;
    this.waitRateCount = waitRateCount;
    this.waitSendCount = waitSendCount;
    this.zujiLinearLayout = zujiLinearLayout;
    this.zujinumTextView = zujinumTextView;
  }

  /**
   * Returns the root handed to bind; each call yields the same object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no LayoutParams from a container
   * and nothing is attached.
   */
  @NonNull
  public static FragmentMesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to produce layout params. Attach is false so the
    // returned view is the layout root itself, which is what bind needs; adding it to the parent
    // happens next, by hand.
    View root = inflater.inflate(R.layout.fragment_mes, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here, and by then a true attachToParent has already put the root into
    // the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from fragment_mes by any means; the cast to FrameLayout in the return
   * throws if the root is of another class.
   */
  @NonNull
  public static FragmentMesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // set to the lookup that failed. Checks run in the written order: a layout that has alldingdan
    // but lacks bianhao stops at the second check with id equal to R.id.bianhao, and none of the
    // later ids are looked up.
    missingId: {
      id = R.id.alldingdan;
      LinearLayout alldingdan = rootView.findViewById(id);
      if (alldingdan == null) {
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

      id = R.id.guanzhunumTextView;
      TextView guanzhunumTextView = rootView.findViewById(id);
      if (guanzhunumTextView == null) {
        break missingId;
      }

      id = R.id.img_head_logo;
      CircularImage imgHeadLogo = rootView.findViewById(id);
      if (imgHeadLogo == null) {
        break missingId;
      }

      id = R.id.liaotian;
      ImageView liaotian = rootView.findViewById(id);
      if (liaotian == null) {
        break missingId;
      }

      id = R.id.ll_name_qrcode;
      LinearLayout llNameQrcode = rootView.findViewById(id);
      if (llNameQrcode == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      TextView rankTextView = rootView.findViewById(id);
      if (rankTextView == null) {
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

      id = R.id.tishiImageView;
      ImageView tishiImageView = rootView.findViewById(id);
      if (tishiImageView == null) {
        break missingId;
      }

      id = R.id.top_gridview;
      NoScrollGridView topGridview = rootView.findViewById(id);
      if (topGridview == null) {
        break missingId;
      }

      id = R.id.top_listview;
      NoScrollListView topListview = rootView.findViewById(id);
      if (topListview == null) {
        break missingId;
      }

      id = R.id.topviewRelativeLayout;
      RelativeLayout topviewRelativeLayout = rootView.findViewById(id);
      if (topviewRelativeLayout == null) {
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

      // All 28 lookups succeeded. The arguments must stay in the constructor's parameter order,
      // because adjacent parameters of the same type would still compile if swapped.
      return new FragmentMesBinding((FrameLayout) rootView, alldingdan, bianhao, daifahuo,
          daifukuan, daipingjia, daishouhuo, guanzhunumTextView, imgHeadLogo, liaotian,
          llNameQrcode, name, rankTextView, shoucangLinearLayout, shoucangLinearLayout1, shouhou,
          shouhouCount, signbtn, soucangnumTextView, tishiImageView, topGridview, topListview,
          topviewRelativeLayout, waitGetCount, waitPayCount, waitRateCount, waitSendCount,
          zujiLinearLayout, zujinumTextView);
    }
    // Converts the failed id to its package:type/entry resource name for the message; throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
