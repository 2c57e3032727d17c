/*
 * Collects twenty-one views from the activity_releases layout into public final fields under a
 * LinearLayout root. They include TextViews, LinearLayout rows, an EditText, a Button, two
 * ImageViews, a RelativeLayout, a NoScrollGridView and a TitleBarView. Callers obtain an instance
 * only through bind or the two inflate overloads, which inflate activity_releases and then
 * delegate to bind. bind resolves the IDs one after another in field order and stops at the first
 * that is missing, so the exception names at most one ID even when several are absent. Once built,
 * the binding keeps no state beyond these references and its root, which getRoot returns
 * unchanged.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public final class ActivityReleasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addvoide;

  @NonNull
  public final LinearLayout dianneifenlei;

  @NonNull
  public final LinearLayout fahuodizhi;

  @NonNull
  public final TextView fahuodizhiTextView;

  @NonNull
  public final TextView fenleiTextView;

  @NonNull
  public final NoScrollGridView gridviewimg;

  @NonNull
  public final LinearLayout guige;

  @NonNull
  public final TextView guigeTextView;

  @NonNull
  public final RelativeLayout imgRelativeLayout;

  @NonNull
  public final LinearLayout leimu;

  @NonNull
  public final TextView leimuTextView;

  @NonNull
  public final TextView miaoshuTextView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView quyuTextView;

  @NonNull
  public final LinearLayout shangpinmiaoshu;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ImageView topimgImageView;

  @NonNull
  public final ImageView xiangji;

  @NonNull
  public final LinearLayout yunfei;

  @NonNull
  public final TextView yunfeiTextView;

  /**
   * Parameter order matches both the field order and the lookup order in bind. When a view is
   * added to the layout, all three must change together: swapping two same-typed arguments, such
   * as two TextViews, would still compile yet bind the wrong view.
   */
  private ActivityReleasesBinding(@NonNull LinearLayout rootView, @NonNull TextView addvoide,
      @NonNull LinearLayout dianneifenlei, @NonNull LinearLayout fahuodizhi,
      @NonNull TextView fahuodizhiTextView, @NonNull TextView fenleiTextView,
      @NonNull NoScrollGridView gridviewimg, @NonNull LinearLayout guige,
      @NonNull TextView guigeTextView, @NonNull RelativeLayout imgRelativeLayout,
      @NonNull LinearLayout leimu, @NonNull TextView leimuTextView,
      @NonNull TextView miaoshuTextView, @NonNull EditText nameEditText, @NonNull Button okButton,
      @NonNull TextView quyuTextView, @NonNull LinearLayout shangpinmiaoshu,
      @NonNull TitleBarView titleBar, @NonNull ImageView topimgImageView, @NonNull ImageView xiangji,
      @NonNull LinearLayout yunfei, @NonNull TextView yunfeiTextView) {
    this.rootView = rootView;
    this.addvoide = addvoide;
    this.dianneifenlei = dianneifenlei;
    this.fahuodizhi = fahuodizhi;
    this.fahuodizhiTextView = fahuodizhiTextView;
    this.fenleiTextView = fenleiTextView;
    this.gridviewimg = gridviewimg;
    this.guige = guige;
    this.guigeTextView = guigeTextView;
    this.imgRelativeLayout = imgRelativeLayout;
    this.leimu = leimu;
    this.leimuTextView = leimuTextView;
    this.miaoshuTextView = miaoshuTextView;
    this.nameEditText = nameEditText;
    this.okButton = okButton;
    this.quyuTextView = quyuTextView;
    this.shangpinmiaoshu = shangpinmiaoshu;
    this.titleBar = titleBar;
    this.topimgImageView = topimgImageView;
    this.xiangji = xiangji;
    this.yunfei = yunfei;
    this.yunfeiTextView = yunfeiTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root stays detached and receives no layout params from
    // its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent. The optional addView below attaches the
    // root before bind runs, so a bind failure leaves the root already attached, and a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_releases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleasesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup shares one exit through this label. id always holds the last ID tried,
    // which on a break is the missing one.
    missingId: {
      id = R.id.addvoide;
      // findViewById searches rootView and its descendants. A view with this ID but a type other
      // than TextView causes a ClassCastException at this assignment.
      TextView addvoide = rootView.findViewById(id);
      if (addvoide == null) {
        break missingId;
      }

      id = R.id.dianneifenlei;
      LinearLayout dianneifenlei = rootView.findViewById(id);
      if (dianneifenlei == null) {
        break missingId;
      }

      id = R.id.fahuodizhi;
      LinearLayout fahuodizhi = rootView.findViewById(id);
      if (fahuodizhi == null) {
        break missingId;
      }

      id = R.id.fahuodizhiTextView;
      TextView fahuodizhiTextView = rootView.findViewById(id);
      if (fahuodizhiTextView == null) {
        break missingId;
      }

      id = R.id.fenleiTextView;
      TextView fenleiTextView = rootView.findViewById(id);
      if (fenleiTextView == null) {
        break missingId;
      }

      id = R.id.gridviewimg;
      NoScrollGridView gridviewimg = rootView.findViewById(id);
      if (gridviewimg == null) {
        break missingId;
      }

      id = R.id.guige;
      LinearLayout guige = rootView.findViewById(id);
      if (guige == null) {
        break missingId;
      }

      id = R.id.guigeTextView;
      TextView guigeTextView = rootView.findViewById(id);
      if (guigeTextView == null) {
        break missingId;
      }

      id = R.id.imgRelativeLayout;
      RelativeLayout imgRelativeLayout = rootView.findViewById(id);
      if (imgRelativeLayout == null) {
        break missingId;
      }

      id = R.id.leimu;
      LinearLayout leimu = rootView.findViewById(id);
      if (leimu == null) {
        break missingId;
      }

      id = R.id.leimuTextView;
      TextView leimuTextView = rootView.findViewById(id);
      if (leimuTextView == null) {
        break missingId;
      }

      id = R.id.miaoshuTextView;
      TextView miaoshuTextView = rootView.findViewById(id);
      if (miaoshuTextView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      // For example, if the layout lacks okButton, the thirteen earlier lookups succeed, the break
      // happens just below with id equal to R.id.okButton, and the message ends with that ID's
      // resource name.
      id = R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.quyuTextView;
      TextView quyuTextView = rootView.findViewById(id);
      if (quyuTextView == null) {
        break missingId;
      }

      id = R.id.shangpinmiaoshu;
      LinearLayout shangpinmiaoshu = rootView.findViewById(id);
      if (shangpinmiaoshu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topimgImageView;
      ImageView topimgImageView = rootView.findViewById(id);
      if (topimgImageView == null) {
        break missingId;
      }

      id = R.id.xiangji;
      ImageView xiangji = rootView.findViewById(id);
      if (xiangji == null) {
        break missingId;
      }

      id = R.id.yunfei;
      LinearLayout yunfei = rootView.findViewById(id);
      if (yunfei == null) {
        break missingId;
      }

      id = R.id.yunfeiTextView;
      TextView yunfeiTextView = rootView.findViewById(id);
      if (yunfeiTextView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast then requires the layout root
      // to be a LinearLayout, otherwise a ClassCastException replaces the NullPointerException
      // path.
      return new ActivityReleasesBinding((LinearLayout) rootView, addvoide, dianneifenlei,
          fahuodizhi, fahuodizhiTextView, fenleiTextView, gridviewimg, guige, guigeTextView,
          imgRelativeLayout, leimu, leimuTextView, miaoshuTextView, nameEditText, okButton,
          quyuTextView, shangpinmiaoshu, titleBar, topimgImageView, xiangji, yunfei, yunfeiTextView
         );
    }
    // The NullPointerException carries the full resource name, for example one ending in
    // id/okButton for the case above. That name is how a caller tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
