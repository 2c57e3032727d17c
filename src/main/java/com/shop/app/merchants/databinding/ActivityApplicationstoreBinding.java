/*
 * Holds typed references to the views of the activity_applicationstore layout so callers reach its
 * twenty child views and root LinearLayout without repeated lookups. Control runs from either
 * inflate overload into bind, which finds every required view under the root and only then calls
 * the private constructor. The fields are final, so a binding keeps the views it found at creation
 * and never looks them up again. A layout that lacks any of the ids makes bind throw a
 * NullPointerException naming the first absent one.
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

public final class ActivityApplicationstoreBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot; bind casts the given view to LinearLayout, so the
   * layout's top element must be one.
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
  public final LinearLayout feiyongLinearLayout;

  @NonNull
  public final LinearLayout hangye;

  @NonNull
  public final TextView hangyeTextView;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final CheckBox okCheckBox;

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

  /**
   * Filled from the id title_bar rather than titleBar, so renaming either side means changing the
   * matching lookup in bind.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView townTextView;

  @NonNull
  public final TextView xieyiTextView;

  @NonNull
  public final EditText xingmingEditText;

  @NonNull
  public final ImageView yingyezhizhaoImg;

  @NonNull
  public final ImageView yingyezhizhaosImg;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null; the constructor itself only stores the references.
   */
  private ActivityApplicationstoreBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEditText, @NonNull Button approve, @NonNull TextView cityTextView,
      @NonNull LinearLayout dizhi, @NonNull LinearLayout feiyongLinearLayout,
      @NonNull LinearLayout hangye, @NonNull TextView hangyeTextView,
      @NonNull TextView moneyTextView, @NonNull CheckBox okCheckBox,
      @NonNull EditText shangjiamingcheng, @NonNull EditText shenfenzhengEditText,
      @NonNull ImageView shenfenzhengImg, @NonNull ImageView shenfenzhengsImg,
      @NonNull CircularImage shopicon, @NonNull TitleBarView titleBar, @NonNull TextView townTextView,
      @NonNull TextView xieyiTextView, @NonNull EditText xingmingEditText,
      @NonNull ImageView yingyezhizhaoImg, @NonNull ImageView yingyezhizhaosImg) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.approve = approve;
    this.cityTextView = cityTextView;
    this.dizhi = dizhi;
    this.feiyongLinearLayout = feiyongLinearLayout;
    this.hangye = hangye;
    this.hangyeTextView = hangyeTextView;
    this.moneyTextView = moneyTextView;
    this.okCheckBox = okCheckBox;
    this.shangjiamingcheng = shangjiamingcheng;
    this.shenfenzhengEditText = shenfenzhengEditText;
    this.shenfenzhengImg = shenfenzhengImg;
    this.shenfenzhengsImg = shenfenzhengsImg;
    this.shopicon = shopicon;
    this.titleBar = titleBar;
    this.townTextView = townTextView;
    this.xieyiTextView = xieyiTextView;
    this.xingmingEditText = xingmingEditText;
    this.yingyezhizhaoImg = yingyezhizhaoImg;
    this.yingyezhizhaosImg = yingyezhizhaosImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build LayoutParams from and the root's
   * layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static ActivityApplicationstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still lets it create
    // matching LayoutParams; the view is then added below by hand. When attachToParent is true,
    // parent must be non-null or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_applicationstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view is reported only after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationstoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id set to the
    // id that failed. Ids after it are never checked, so only the first absent view in this order
    // is named.
    missingId: {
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

      id = R.id.feiyongLinearLayout;
      LinearLayout feiyongLinearLayout = rootView.findViewById(id);
      if (feiyongLinearLayout == null) {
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

      // The only lookup in this method whose id differs from the field it fills.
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

      // Reached only when all twenty lookups succeed. The cast comes after them, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new ActivityApplicationstoreBinding((LinearLayout) rootView, addressEditText, approve,
          cityTextView, dizhi, feiyongLinearLayout, hangye, hangyeTextView, moneyTextView,
          okCheckBox, shangjiamingcheng, shenfenzhengEditText, shenfenzhengImg, shenfenzhengsImg,
          shopicon, titleBar, townTextView, xieyiTextView, xingmingEditText, yingyezhizhaoImg,
          yingyezhizhaosImg);
    }
    // getResourceName gives the full name in package:type/entry form; if the approve lookup
    // failed, id is R.id.approve and the message ends in ":id/approve".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
