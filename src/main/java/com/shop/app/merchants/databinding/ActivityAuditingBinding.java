/*
 * Holds typed references to the views of the activity_auditing layout: a root LinearLayout,
 * thirty-four child views and one nested binding for the included view at id imgview. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up every required id
 * in a fixed order, builds the nested binding as soon as its view is found, and only then calls
 * the private constructor. The fields are final, so the references are fixed once the binding
 * exists. A missing id ends bind with a NullPointerException naming the first absent view.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class ActivityAuditingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the view it is given to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alltimeTextView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView biaotiTextView;

  @NonNull
  public final LinearLayout btLinearLayout;

  @NonNull
  public final LinearLayout caozuoLinearLayout;

  @NonNull
  public final TextView chengjiaoshijianTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final LinearLayout dianhuaLinearLayout;

  @NonNull
  public final TextView dingdanbianhaoTextView;

  @NonNull
  public final TextView fuzhiTextView1;

  @NonNull
  public final TextView fuzhiTextView2;

  @NonNull
  public final TextView huowuzhuangtaiTextView;

  @NonNull
  public final ImageView imgImageView;

  /**
   * A binding object rather than a View. bind builds it by passing the view found at id imgview to
   * AuditingImgBinding.bind, so this binding's own views are reached through it.
   */
  @NonNull
  public final AuditingImgBinding imgview;

  @NonNull
  public final TextView kuaidiTextView;

  @NonNull
  public final LinearLayout lianximaijiaLinearLayout;

  @NonNull
  public final LinearLayout lishiLinearLayout;

  @NonNull
  public final TextView maijiaTextView;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final TextView numTextView;

  @NonNull
  public final TextView shenqingshijianTextView;

  @NonNull
  public final ImageView shizhongImageView;

  @NonNull
  public final LinearLayout timeLinearLayout;

  @NonNull
  public final TextView tishiTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Filled from the id top_view, not topView; renaming either side means updating the lookup in
   * bind.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final LinearLayout tuihuoLinearLayout;

  @NonNull
  public final LinearLayout tuikuanLinearLayout;

  @NonNull
  public final TextView tuikuanbianhaoTextView;

  @NonNull
  public final TextView tuikuanjineTextView;

  @NonNull
  public final TextView tuikuanleixingTextView;

  @NonNull
  public final TextView tuikuanshuomingTextView;

  @NonNull
  public final TextView tuikuanxianjinTextView;

  @NonNull
  public final TextView tuikuanyuanyinTextView;

  /**
   * A field literally named view, filled from the id view.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Private, so only bind creates instances, and only after every view and the nested binding
   * exist; the constructor just stores the references without checking them.
   */
  private ActivityAuditingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alltimeTextView, @NonNull ImageView back, @NonNull TextView biaotiTextView,
      @NonNull LinearLayout btLinearLayout, @NonNull LinearLayout caozuoLinearLayout,
      @NonNull TextView chengjiaoshijianTextView, @NonNull TextView descTextView,
      @NonNull LinearLayout dianhuaLinearLayout, @NonNull TextView dingdanbianhaoTextView,
      @NonNull TextView fuzhiTextView1, @NonNull TextView fuzhiTextView2,
      @NonNull TextView huowuzhuangtaiTextView, @NonNull ImageView imgImageView,
      @NonNull AuditingImgBinding imgview, @NonNull TextView kuaidiTextView,
      @NonNull LinearLayout lianximaijiaLinearLayout, @NonNull LinearLayout lishiLinearLayout,
      @NonNull TextView maijiaTextView, @NonNull TextView moneyTextView, @NonNull TextView numTextView,
      @NonNull TextView shenqingshijianTextView, @NonNull ImageView shizhongImageView,
      @NonNull LinearLayout timeLinearLayout, @NonNull TextView tishiTextView,
      @NonNull TextView titleTextView, @NonNull LinearLayout topView,
      @NonNull LinearLayout tuihuoLinearLayout, @NonNull LinearLayout tuikuanLinearLayout,
      @NonNull TextView tuikuanbianhaoTextView, @NonNull TextView tuikuanjineTextView,
      @NonNull TextView tuikuanleixingTextView, @NonNull TextView tuikuanshuomingTextView,
      @NonNull TextView tuikuanxianjinTextView, @NonNull TextView tuikuanyuanyinTextView,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.alltimeTextView = alltimeTextView;
    this.back = back;
    this.biaotiTextView = biaotiTextView;
    this.btLinearLayout = btLinearLayout;
    this.caozuoLinearLayout = caozuoLinearLayout;
    this.chengjiaoshijianTextView = chengjiaoshijianTextView;
    this.descTextView = descTextView;
    this.dianhuaLinearLayout = dianhuaLinearLayout;
    this.dingdanbianhaoTextView = dingdanbianhaoTextView;
    this.fuzhiTextView1 = fuzhiTextView1;
    this.fuzhiTextView2 = fuzhiTextView2;
    this.huowuzhuangtaiTextView = huowuzhuangtaiTextView;
    this.imgImageView = imgImageView;
    this.imgview = imgview;
    this.kuaidiTextView = kuaidiTextView;
    this.lianximaijiaLinearLayout = lianximaijiaLinearLayout;
    this.lishiLinearLayout = lishiLinearLayout;
    this.maijiaTextView = maijiaTextView;
    this.moneyTextView = moneyTextView;
    this.numTextView = numTextView;
    this.shenqingshijianTextView = shenqingshijianTextView;
    this.shizhongImageView = shizhongImageView;
    this.timeLinearLayout = timeLinearLayout;
    this.tishiTextView = tishiTextView;
    this.titleTextView = titleTextView;
    this.topView = topView;
    this.tuihuoLinearLayout = tuihuoLinearLayout;
    this.tuikuanLinearLayout = tuikuanLinearLayout;
    this.tuikuanbianhaoTextView = tuikuanbianhaoTextView;
    this.tuikuanjineTextView = tuikuanjineTextView;
    this.tuikuanleixingTextView = tuikuanleixingTextView;
    this.tuikuanshuomingTextView = tuikuanshuomingTextView;
    this.tuikuanxianjinTextView = tuikuanxianjinTextView;
    this.tuikuanyuanyinTextView = tuikuanyuanyinTextView;
    this.view = view;
  }

  /**
   * Returns the exact LinearLayout that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create LayoutParams, so the root's layout_ attributes from
   * the XML are dropped.
   */
  @NonNull
  public static ActivityAuditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only so matching LayoutParams are
    // built, and the view is added by hand afterwards. A true attachToParent with a null parent
    // makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_auditing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if a view is missing the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAuditingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and leaving id at
    // the failed id for the message built after the block. Later ids are not checked, so with both
    // back and view absent only back is reported.
    missingId: {
      id = R.id.alltimeTextView;
      TextView alltimeTextView = rootView.findViewById(id);
      if (alltimeTextView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.biaotiTextView;
      TextView biaotiTextView = rootView.findViewById(id);
      if (biaotiTextView == null) {
        break missingId;
      }

      id = R.id.btLinearLayout;
      LinearLayout btLinearLayout = rootView.findViewById(id);
      if (btLinearLayout == null) {
        break missingId;
      }

      id = R.id.caozuoLinearLayout;
      LinearLayout caozuoLinearLayout = rootView.findViewById(id);
      if (caozuoLinearLayout == null) {
        break missingId;
      }

      id = R.id.chengjiaoshijianTextView;
      TextView chengjiaoshijianTextView = rootView.findViewById(id);
      if (chengjiaoshijianTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = rootView.findViewById(id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.dianhuaLinearLayout;
      LinearLayout dianhuaLinearLayout = rootView.findViewById(id);
      if (dianhuaLinearLayout == null) {
        break missingId;
      }

      id = R.id.dingdanbianhaoTextView;
      TextView dingdanbianhaoTextView = rootView.findViewById(id);
      if (dingdanbianhaoTextView == null) {
        break missingId;
      }

      // The two fuzhi views are separate ids and are checked separately, so either one can be the
      // view named in the error.
      id = R.id.fuzhiTextView1;
      TextView fuzhiTextView1 = rootView.findViewById(id);
      if (fuzhiTextView1 == null) {
        break missingId;
      }

      id = R.id.fuzhiTextView2;
      TextView fuzhiTextView2 = rootView.findViewById(id);
      if (fuzhiTextView2 == null) {
        break missingId;
      }

      id = R.id.huowuzhuangtaiTextView;
      TextView huowuzhuangtaiTextView = rootView.findViewById(id);
      if (huowuzhuangtaiTextView == null) {
        break missingId;
      }

      id = R.id.imgImageView;
      ImageView imgImageView = rootView.findViewById(id);
      if (imgImageView == null) {
        break missingId;
      }

      // Kept as a plain View because its children are resolved by the nested binding; this null
      // check only confirms that the view at imgview exists.
      id = R.id.imgview;
      View imgview = rootView.findViewById(id);
      if (imgview == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any exception from AuditingImgBinding.bind
      // propagates unchanged, bypassing this method's missing-view message. The lookups after it,
      // from kuaidiTextView to view, then never run.
      AuditingImgBinding binding_imgview = AuditingImgBinding.bind(imgview);

      id = R.id.kuaidiTextView;
      TextView kuaidiTextView = rootView.findViewById(id);
      if (kuaidiTextView == null) {
        break missingId;
      }

      id = R.id.lianximaijiaLinearLayout;
      LinearLayout lianximaijiaLinearLayout = rootView.findViewById(id);
      if (lianximaijiaLinearLayout == null) {
        break missingId;
      }

      id = R.id.lishiLinearLayout;
      LinearLayout lishiLinearLayout = rootView.findViewById(id);
      if (lishiLinearLayout == null) {
        break missingId;
      }

      id = R.id.maijiaTextView;
      TextView maijiaTextView = rootView.findViewById(id);
      if (maijiaTextView == null) {
        break missingId;
      }

      // The same id name is also looked up by ActivityApplicationstoreBinding; because
      // findViewById searches only under this rootView, it returns this layout's view.
      id = R.id.moneyTextView;
      TextView moneyTextView = rootView.findViewById(id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.numTextView;
      TextView numTextView = rootView.findViewById(id);
      if (numTextView == null) {
        break missingId;
      }

      id = R.id.shenqingshijianTextView;
      TextView shenqingshijianTextView = rootView.findViewById(id);
      if (shenqingshijianTextView == null) {
        break missingId;
      }

      id = R.id.shizhongImageView;
      ImageView shizhongImageView = rootView.findViewById(id);
      if (shizhongImageView == null) {
        break missingId;
      }

      id = R.id.timeLinearLayout;
      LinearLayout timeLinearLayout = rootView.findViewById(id);
      if (timeLinearLayout == null) {
        break missingId;
      }

      id = R.id.tishiTextView;
      TextView tishiTextView = rootView.findViewById(id);
      if (tishiTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The only lookup here whose id differs from the field it fills.
      id = R.id.top_view;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tuihuoLinearLayout;
      LinearLayout tuihuoLinearLayout = rootView.findViewById(id);
      if (tuihuoLinearLayout == null) {
        break missingId;
      }

      id = R.id.tuikuanLinearLayout;
      LinearLayout tuikuanLinearLayout = rootView.findViewById(id);
      if (tuikuanLinearLayout == null) {
        break missingId;
      }

      id = R.id.tuikuanbianhaoTextView;
      TextView tuikuanbianhaoTextView = rootView.findViewById(id);
      if (tuikuanbianhaoTextView == null) {
        break missingId;
      }

      id = R.id.tuikuanjineTextView;
      TextView tuikuanjineTextView = rootView.findViewById(id);
      if (tuikuanjineTextView == null) {
        break missingId;
      }

      id = R.id.tuikuanleixingTextView;
      TextView tuikuanleixingTextView = rootView.findViewById(id);
      if (tuikuanleixingTextView == null) {
        break missingId;
      }

      id = R.id.tuikuanshuomingTextView;
      TextView tuikuanshuomingTextView = rootView.findViewById(id);
      if (tuikuanshuomingTextView == null) {
        break missingId;
      }

      id = R.id.tuikuanxianjinTextView;
      TextView tuikuanxianjinTextView = rootView.findViewById(id);
      if (tuikuanxianjinTextView == null) {
        break missingId;
      }

      id = R.id.tuikuanyuanyinTextView;
      TextView tuikuanyuanyinTextView = rootView.findViewById(id);
      if (tuikuanyuanyinTextView == null) {
        break missingId;
      }

      // The last lookup; passing it means all thirty-four direct views and the nested binding are
      // in hand.
      id = R.id.view;
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityAuditingBinding((LinearLayout) rootView, alltimeTextView, back,
          biaotiTextView, btLinearLayout, caozuoLinearLayout, chengjiaoshijianTextView,
          descTextView, dianhuaLinearLayout, dingdanbianhaoTextView, fuzhiTextView1, fuzhiTextView2,
          huowuzhuangtaiTextView, imgImageView, binding_imgview, kuaidiTextView,
          lianximaijiaLinearLayout, lishiLinearLayout, maijiaTextView, moneyTextView, numTextView,
          shenqingshijianTextView, shizhongImageView, timeLinearLayout, tishiTextView, titleTextView,
          topView, tuihuoLinearLayout, tuikuanLinearLayout, tuikuanbianhaoTextView,
          tuikuanjineTextView, tuikuanleixingTextView, tuikuanshuomingTextView,
          tuikuanxianjinTextView, tuikuanyuanyinTextView, view);
    }
    // getResourceName returns package:type/entry; if the back lookup failed, id is R.id.back and
    // the message ends with ":id/back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
