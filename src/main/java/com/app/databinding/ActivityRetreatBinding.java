/*
 * Binds the activity_retreat layout: a LinearLayout root with seventeen required children. Eleven
 * are LinearLayout containers; the others are four TextViews, a RelativeLayout and a
 * FilterImageView. inflate creates the tree with a LayoutInflater and calls bind, which looks the
 * children up one by one in a fixed order. It stops at the first id that is not found and throws a
 * NullPointerException carrying that id's resource name. When all are found, the private
 * constructor stores them in final public fields that callers read directly, and getRoot returns
 * the root passed to bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.my.localalbum.utils.FilterImageView;

public final class ActivityRetreatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FilterImageView, so the view with id btn_titlebar_left must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FilterImageView btnTitlebarLeft;

  @NonNull
  public final LinearLayout daishouhuo;

  @NonNull
  public final LinearLayout fahuo;

  @NonNull
  public final LinearLayout guanbi;

  @NonNull
  public final LinearLayout jujuetuikuan;

  @NonNull
  public final LinearLayout kefu;

  @NonNull
  public final TextView numTextView;

  @NonNull
  public final LinearLayout pingzheng;

  @NonNull
  public final LinearLayout quanbu;

  @NonNull
  public final LinearLayout shouhuo;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout tuikuanchenggong;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final TextView typeTextView;

  /**
   * Holds only the RelativeLayout whose id is view; the whole tree is reached through getRoot
   * instead.
   */
  @NonNull
  public final RelativeLayout view;

  @NonNull
  public final LinearLayout wancheng;

  @NonNull
  public final LinearLayout zuijinLinearLayout;

  /**
   * Private; bind is the only caller, so every argument has passed a null check.
   */
  private ActivityRetreatBinding(@NonNull LinearLayout rootView,
      @NonNull FilterImageView btnTitlebarLeft, @NonNull LinearLayout daishouhuo,
      @NonNull LinearLayout fahuo, @NonNull LinearLayout guanbi, @NonNull LinearLayout jujuetuikuan,
      @NonNull LinearLayout kefu, @NonNull TextView numTextView, @NonNull LinearLayout pingzheng,
      @NonNull LinearLayout quanbu, @NonNull LinearLayout shouhuo, @NonNull TextView timeTextView,
      @NonNull LinearLayout tuikuanchenggong, @NonNull TextView tvTitlebarName,
      @NonNull TextView typeTextView, @NonNull RelativeLayout view, @NonNull LinearLayout wancheng,
      @NonNull LinearLayout zuijinLinearLayout) {
    this.rootView = rootView;
    this.btnTitlebarLeft = btnTitlebarLeft;
    this.daishouhuo = daishouhuo;
    this.fahuo = fahuo;
    this.guanbi = guanbi;
    this.jujuetuikuan = jujuetuikuan;
    this.kefu = kefu;
    this.numTextView = numTextView;
    this.pingzheng = pingzheng;
    this.quanbu = quanbu;
    this.shouhuo = shouhuo;
    this.timeTextView = timeTextView;
    this.tuikuanchenggong = tuikuanchenggong;
    this.tvTitlebarName = tvTitlebarName;
    this.typeTextView = typeTextView;
    this.view = view;
    this.wancheng = wancheng;
    this.zuijinLinearLayout = zuijinLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root itself; a non-null parent
    // is still used to create matching LayoutParams for the later addView.
    View root = inflater.inflate(R.layout.activity_retreat, parent, false);
    // Attaching with addView needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRetreatBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it names the failing id.
    int id;
    // Seventeen lookups follow in a fixed order. A missing view breaks out at once, so later ids
    // are not checked and only the first absent one is reported.
    missingId: {
      id = R.id.btn_titlebar_left;
      // findViewById infers its return type from the target variable, so a view with this id of
      // another class throws ClassCastException before the null test.
      FilterImageView btnTitlebarLeft = rootView.findViewById(id);
      if (btnTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.daishouhuo;
      LinearLayout daishouhuo = rootView.findViewById(id);
      if (daishouhuo == null) {
        break missingId;
      }

      id = R.id.fahuo;
      LinearLayout fahuo = rootView.findViewById(id);
      if (fahuo == null) {
        break missingId;
      }

      id = R.id.guanbi;
      LinearLayout guanbi = rootView.findViewById(id);
      if (guanbi == null) {
        break missingId;
      }

      id = R.id.jujuetuikuan;
      LinearLayout jujuetuikuan = rootView.findViewById(id);
      if (jujuetuikuan == null) {
        break missingId;
      }

      id = R.id.kefu;
      LinearLayout kefu = rootView.findViewById(id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.numTextView;
      TextView numTextView = rootView.findViewById(id);
      if (numTextView == null) {
        break missingId;
      }

      id = R.id.pingzheng;
      LinearLayout pingzheng = rootView.findViewById(id);
      if (pingzheng == null) {
        break missingId;
      }

      id = R.id.quanbu;
      LinearLayout quanbu = rootView.findViewById(id);
      if (quanbu == null) {
        break missingId;
      }

      id = R.id.shouhuo;
      LinearLayout shouhuo = rootView.findViewById(id);
      if (shouhuo == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.tuikuanchenggong;
      LinearLayout tuikuanchenggong = rootView.findViewById(id);
      if (tuikuanchenggong == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = rootView.findViewById(id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      TextView typeTextView = rootView.findViewById(id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wancheng;
      LinearLayout wancheng = rootView.findViewById(id);
      if (wancheng == null) {
        break missingId;
      }

      id = R.id.zuijinLinearLayout;
      LinearLayout zuijinLinearLayout = rootView.findViewById(id);
      if (zuijinLinearLayout == null) {
        break missingId;
      }

      // All seventeen children are non-null here; the unchecked cast still throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityRetreatBinding((LinearLayout) rootView, btnTitlebarLeft, daishouhuo, fahuo,
          guanbi, jujuetuikuan, kefu, numTextView, pingzheng, quanbu, shouhuo, timeTextView,
          tuikuanchenggong, tvTitlebarName, typeTextView, view, wancheng, zuijinLinearLayout);
    }
    // Example: with btn_titlebar_left through kefu found but numTextView missing, the block exits
    // with id equal to R.id.numTextView, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
