/*
 * Binds the activity_setting layout: a LinearLayout root with thirteen required children. Nine are
 * LinearLayout containers; the others are a Button, two TextViews and a TitleBarView. inflate
 * produces the view tree and passes it to bind, which searches for the children by id in a fixed
 * order. bind throws a NullPointerException naming the first missing id, or else builds the
 * binding through its private constructor. Callers read the final public fields directly, and
 * getRoot gives back the same root view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view with id app_logout must be a Button or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button appLogout;

  @NonNull
  public final LinearLayout gerenziliao;

  @NonNull
  public final LinearLayout guanyu;

  @NonNull
  public final LinearLayout heimingdan;

  @NonNull
  public final LinearLayout lLanguage;

  @NonNull
  public final LinearLayout liaotianshezhi;

  @NonNull
  public final LinearLayout onsecurity;

  @NonNull
  public final LinearLayout qingchuhuancun;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final LinearLayout wuraomoshi;

  @NonNull
  public final LinearLayout xinxiaoxitongzhi;

  /**
   * Private; only bind calls it, and only after all thirteen lookups returned non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button appLogout,
      @NonNull LinearLayout gerenziliao, @NonNull LinearLayout guanyu, @NonNull LinearLayout heimingdan,
      @NonNull LinearLayout lLanguage, @NonNull LinearLayout liaotianshezhi,
      @NonNull LinearLayout onsecurity, @NonNull LinearLayout qingchuhuancun,
      @NonNull TextView sizeTextView, @NonNull TitleBarView titleBar, @NonNull TextView tvLanguage,
      @NonNull LinearLayout wuraomoshi, @NonNull LinearLayout xinxiaoxitongzhi) {
    this.rootView = rootView;
    this.appLogout = appLogout;
    this.gerenziliao = gerenziliao;
    this.guanyu = guanyu;
    this.heimingdan = heimingdan;
    this.lLanguage = lLanguage;
    this.liaotianshezhi = liaotianshezhi;
    this.onsecurity = onsecurity;
    this.qingchuhuancun = qingchuhuancun;
    this.sizeTextView = sizeTextView;
    this.titleBar = titleBar;
    this.tvLanguage = tvLanguage;
    this.wuraomoshi = wuraomoshi;
    this.xinxiaoxitongzhi = xinxiaoxitongzhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The exact view passed to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the inflated root rather than parent, while
    // a non-null parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent must not be null when this is true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so on break it identifies the view that was not found.
    int id;
    // Lookups run in a fixed order and the first null breaks out; views after it are not searched.
    missingId: {
      id = R.id.app_logout;
      Button appLogout = rootView.findViewById(id);
      if (appLogout == null) {
        break missingId;
      }

      id = R.id.gerenziliao;
      LinearLayout gerenziliao = rootView.findViewById(id);
      if (gerenziliao == null) {
        break missingId;
      }

      id = R.id.guanyu;
      LinearLayout guanyu = rootView.findViewById(id);
      if (guanyu == null) {
        break missingId;
      }

      id = R.id.heimingdan;
      LinearLayout heimingdan = rootView.findViewById(id);
      if (heimingdan == null) {
        break missingId;
      }

      // Example: if app_logout through heimingdan are found but lLanguage is not, the break leaves
      // id equal to R.id.lLanguage.
      id = R.id.lLanguage;
      LinearLayout lLanguage = rootView.findViewById(id);
      if (lLanguage == null) {
        break missingId;
      }

      id = R.id.liaotianshezhi;
      LinearLayout liaotianshezhi = rootView.findViewById(id);
      if (liaotianshezhi == null) {
        break missingId;
      }

      id = R.id.onsecurity;
      LinearLayout onsecurity = rootView.findViewById(id);
      if (onsecurity == null) {
        break missingId;
      }

      id = R.id.qingchuhuancun;
      LinearLayout qingchuhuancun = rootView.findViewById(id);
      if (qingchuhuancun == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = rootView.findViewById(id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.wuraomoshi;
      LinearLayout wuraomoshi = rootView.findViewById(id);
      if (wuraomoshi == null) {
        break missingId;
      }

      id = R.id.xinxiaoxitongzhi;
      LinearLayout xinxiaoxitongzhi = rootView.findViewById(id);
      if (xinxiaoxitongzhi == null) {
        break missingId;
      }

      // Reached only with all thirteen children present; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivitySettingBinding((LinearLayout) rootView, appLogout, gerenziliao, guanyu,
          heimingdan, lLanguage, liaotianshezhi, onsecurity, qingchuhuancun, sizeTextView, titleBar,
          tvLanguage, wuraomoshi, xinxiaoxitongzhi);
    }
    // getResourceName converts the numeric id into its package:type/entry name, which ends the
    // message; it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
