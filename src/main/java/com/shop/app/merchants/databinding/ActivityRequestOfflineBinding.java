/*
 * Wraps the inflated activity_request_offline layout, finding each view it needs by id once and
 * holding it in a final field. Callers use one of the inflate overloads, which inflate the layout
 * and pass the result to bind, or call bind directly on a tree that is already inflated. bind
 * fails fast: the first id it cannot find stops the lookups and is reported by resource name in a
 * NullPointerException. Because the constructor is private and only bind calls it, a binding that
 * exists has every field filled.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.my.view.CircularImage;
import common.app.ui.view.TitleBarView;

/**
 * The fields hold the very view objects returned by findViewById, so any change made through them
 * shows in the displayed layout.
 */
public final class ActivityRequestOfflineBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final Button approve;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final LinearLayout dizhi;

  @NonNull
  public final EditText farenphone;

  @NonNull
  public final LinearLayout feiyongLinearLayout;

  @NonNull
  public final EditText gongsimingcheng;

  @NonNull
  public final LinearLayout hangye;

  @NonNull
  public final TextView hangyeTextView;

  @NonNull
  public final EditText lianxidianhua;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final CheckBox okCheckBox;

  @NonNull
  public final EditText qiyefaren;

  @NonNull
  public final EditText shangjiamingcheng;

  @NonNull
  public final EditText shenfenzhengEditText;

  @NonNull
  public final ImageView shenfenzhengImg;

  @NonNull
  public final ImageView shenfenzhengsImg;

  @NonNull
  public final CircularImage shopicon;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView townTextView;

  @NonNull
  public final EditText wangzhanfuzeren;

  @NonNull
  public final TextView xieyiTextView;

  @NonNull
  public final EditText xingmingEditText;

  @NonNull
  public final ImageView yingyezhizhaoImg;

  @NonNull
  public final ImageView yingyezhizhaosImg;

  @NonNull
  public final EditText zhucehao;

  /**
   * Only bind calls this, after its null checks, so no argument here is ever null; the parameter
   * order matches the lookup order in bind.
   */
  private ActivityRequestOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEditText, @NonNull Button approve, @NonNull TextView cityTextView,
      @NonNull LinearLayout dizhi, @NonNull EditText farenphone,
      @NonNull LinearLayout feiyongLinearLayout, @NonNull EditText gongsimingcheng,
      @NonNull LinearLayout hangye, @NonNull TextView hangyeTextView,
      @NonNull EditText lianxidianhua, @NonNull TextView moneyTextView,
      @NonNull CheckBox okCheckBox, @NonNull EditText qiyefaren, @NonNull EditText shangjiamingcheng,
      @NonNull EditText shenfenzhengEditText, @NonNull ImageView shenfenzhengImg,
      @NonNull ImageView shenfenzhengsImg, @NonNull CircularImage shopicon,
      @NonNull TitleBarView titleBar, @NonNull TextView townTextView,
      @NonNull EditText wangzhanfuzeren, @NonNull TextView xieyiTextView,
      @NonNull EditText xingmingEditText, @NonNull ImageView yingyezhizhaoImg,
      @NonNull ImageView yingyezhizhaosImg, @NonNull EditText zhucehao) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.approve = approve;
    this.cityTextView = cityTextView;
    this.dizhi = dizhi;
    this.farenphone = farenphone;
    this.feiyongLinearLayout = feiyongLinearLayout;
    this.gongsimingcheng = gongsimingcheng;
    this.hangye = hangye;
    this.hangyeTextView = hangyeTextView;
    this.lianxidianhua = lianxidianhua;
    this.moneyTextView = moneyTextView;
    this.okCheckBox = okCheckBox;
    this.qiyefaren = qiyefaren;
    this.shangjiamingcheng = shangjiamingcheng;
    this.shenfenzhengEditText = shenfenzhengEditText;
    this.shenfenzhengImg = shenfenzhengImg;
    this.shenfenzhengsImg = shenfenzhengsImg;
    this.shopicon = shopicon;
    this.titleBar = titleBar;
    this.townTextView = townTextView;
    this.wangzhanfuzeren = wangzhanfuzeren;
    this.xieyiTextView = xieyiTextView;
    this.xingmingEditText = xingmingEditText;
    this.yingyezhizhaoImg = yingyezhizhaoImg;
    this.yingyezhizhaosImg = yingyezhizhaosImg;
    this.zhucehao = zhucehao;
  }

  /**
   * Returns the view that bind received, not any of its children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, and
   * the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityRequestOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityRequestOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that the root's layout parameters are built for it. Passing false
    // here and adding the view afterwards makes inflate return the layout root itself rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_request_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so if bind throws, parent may already hold a view with
    // no binding.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. If a view with the right id has an
   * incompatible class, the assignment throws ClassCastException instead of reaching the
   * missing-view message.
   */
  @NonNull
  public static ActivityRequestOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor; the only way
    // to finish the block normally is the return inside it.
    missingId: {
      // id is set before each lookup, so at any break it names the view that failed. For example,
      // if approve is absent, id still holds R.id.approve when control reaches the throw below.
      id = R.id.addressEditText;
      EditText addressEditText = rootView.findViewById(id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.approve;
      Button approve = rootView.findViewById(id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      TextView cityTextView = rootView.findViewById(id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.dizhi;
      LinearLayout dizhi = rootView.findViewById(id);
      if (dizhi == null) {
        break missingId;
      }

      id = R.id.farenphone;
      EditText farenphone = rootView.findViewById(id);
      if (farenphone == null) {
        break missingId;
      }

      id = R.id.feiyongLinearLayout;
      LinearLayout feiyongLinearLayout = rootView.findViewById(id);
      if (feiyongLinearLayout == null) {
        break missingId;
      }

      id = R.id.gongsimingcheng;
      EditText gongsimingcheng = rootView.findViewById(id);
      if (gongsimingcheng == null) {
        break missingId;
      }

      id = R.id.hangye;
      LinearLayout hangye = rootView.findViewById(id);
      if (hangye == null) {
        break missingId;
      }

      id = R.id.hangyeTextView;
      TextView hangyeTextView = rootView.findViewById(id);
      if (hangyeTextView == null) {
        break missingId;
      }

      id = R.id.lianxidianhua;
      EditText lianxidianhua = rootView.findViewById(id);
      if (lianxidianhua == null) {
        break missingId;
      }

      id = R.id.moneyTextView;
      TextView moneyTextView = rootView.findViewById(id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.okCheckBox;
      CheckBox okCheckBox = rootView.findViewById(id);
      if (okCheckBox == null) {
        break missingId;
      }

      id = R.id.qiyefaren;
      EditText qiyefaren = rootView.findViewById(id);
      if (qiyefaren == null) {
        break missingId;
      }

      id = R.id.shangjiamingcheng;
      EditText shangjiamingcheng = rootView.findViewById(id);
      if (shangjiamingcheng == null) {
        break missingId;
      }

      id = R.id.shenfenzhengEditText;
      EditText shenfenzhengEditText = rootView.findViewById(id);
      if (shenfenzhengEditText == null) {
        break missingId;
      }

      id = R.id.shenfenzhengImg;
      ImageView shenfenzhengImg = rootView.findViewById(id);
      if (shenfenzhengImg == null) {
        break missingId;
      }

      id = R.id.shenfenzhengsImg;
      ImageView shenfenzhengsImg = rootView.findViewById(id);
      if (shenfenzhengsImg == null) {
        break missingId;
      }

      id = R.id.shopicon;
      CircularImage shopicon = rootView.findViewById(id);
      if (shopicon == null) {
        break missingId;
      }

      // The resource id is title_bar, while the local variable and the field are named titleBar.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.townTextView;
      TextView townTextView = rootView.findViewById(id);
      if (townTextView == null) {
        break missingId;
      }

      id = R.id.wangzhanfuzeren;
      EditText wangzhanfuzeren = rootView.findViewById(id);
      if (wangzhanfuzeren == null) {
        break missingId;
      }

      id = R.id.xieyiTextView;
      TextView xieyiTextView = rootView.findViewById(id);
      if (xieyiTextView == null) {
        break missingId;
      }

      id = R.id.xingmingEditText;
      EditText xingmingEditText = rootView.findViewById(id);
      if (xingmingEditText == null) {
        break missingId;
      }

      id = R.id.yingyezhizhaoImg;
      ImageView yingyezhizhaoImg = rootView.findViewById(id);
      if (yingyezhizhaoImg == null) {
        break missingId;
      }

      id = R.id.yingyezhizhaosImg;
      ImageView yingyezhizhaosImg = rootView.findViewById(id);
      if (yingyezhizhaosImg == null) {
        break missingId;
      }

      id = R.id.zhucehao;
      EditText zhucehao = rootView.findViewById(id);
      if (zhucehao == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires the layout's root element to be
      // a LinearLayout.
      return new ActivityRequestOfflineBinding((LinearLayout) rootView, addressEditText, approve,
          cityTextView, dizhi, farenphone, feiyongLinearLayout, gongsimingcheng, hangye,
          hangyeTextView, lianxidianhua, moneyTextView, okCheckBox, qiyefaren, shangjiamingcheng,
          shenfenzhengEditText, shenfenzhengImg, shenfenzhengsImg, shopicon, titleBar, townTextView,
          wangzhanfuzeren, xieyiTextView, xingmingEditText, yingyezhizhaoImg, yingyezhizhaosImg,
          zhucehao);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
