/*
 * Wraps the activity_transferaccounts layout, exposing three text fields (beizhu, number,
 * tax_value), a new_userid field, two spinners, two LinearLayouts, a text view, a title bar and
 * the go button. Both inflate overloads end in bind. bind checks eleven ids in a fixed order and
 * builds the instance only if all are present. Otherwise it throws with the resource name of the
 * first missing id. The root is cast to LinearLayout.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import common.app.ui.view.TitleBarView;

/**
 * All eleven child fields and the root are final and set once in the private constructor, which
 * bind calls only on full success.
 */
public final class ActivityTransferaccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText fields expose the widget itself, so reading a value means calling getText on it; the
   * binding stores no text.
   */
  @NonNull
  public final EditText beizhu;

  @NonNull
  public final Button go;

  @NonNull
  public final LinearLayout guanyu;

  @NonNull
  public final LinearLayout llTransferUser;

  @NonNull
  public final EditText newUserid;

  @NonNull
  public final EditText number;

  @NonNull
  public final EditText taxValue;

  @NonNull
  public final TextView text;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Both spinners are bound only as views; no adapter or selection is set here, so callers must
   * supply them.
   */
  @NonNull
  public final Spinner transType;

  @NonNull
  public final Spinner transWay;

  private ActivityTransferaccountsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText beizhu, @NonNull Button go, @NonNull LinearLayout guanyu,
      @NonNull LinearLayout llTransferUser, @NonNull EditText newUserid, @NonNull EditText number,
      @NonNull EditText taxValue, @NonNull TextView text, @NonNull TitleBarView titleBar,
      @NonNull Spinner transType, @NonNull Spinner transWay) {
    this.rootView = rootView;
    this.beizhu = beizhu;
    this.go = go;
    this.guanyu = guanyu;
    this.llTransferUser = llTransferUser;
    this.newUserid = newUserid;
    this.number = number;
    this.taxValue = taxValue;
    this.text = text;
    this.titleBar = titleBar;
    this.transType = transType;
    this.transWay = transWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferaccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferaccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root for bind; the manual addView that
    // follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transferaccounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferaccountsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookup order matches the field order above, so if trans_type and beizhu are both missing,
    // the error names beizhu because it is checked first.
    missingId: {
      id = R.id.beizhu;
      EditText beizhu = rootView.findViewById(id);
      if (beizhu == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.guanyu;
      LinearLayout guanyu = rootView.findViewById(id);
      if (guanyu == null) {
        break missingId;
      }

      id = R.id.ll_transferUser;
      LinearLayout llTransferUser = rootView.findViewById(id);
      if (llTransferUser == null) {
        break missingId;
      }

      id = R.id.new_userid;
      EditText newUserid = rootView.findViewById(id);
      if (newUserid == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tax_value;
      EditText taxValue = rootView.findViewById(id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.trans_type;
      Spinner transType = rootView.findViewById(id);
      if (transType == null) {
        break missingId;
      }

      id = R.id.trans_way;
      Spinner transWay = rootView.findViewById(id);
      if (transWay == null) {
        break missingId;
      }

      // All eleven lookups succeeded to get here; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityTransferaccountsBinding((LinearLayout) rootView, beizhu, go, guanyu,
          llTransferUser, newUserid, number, taxValue, text, titleBar, transType, transWay);
    }
    // id still holds the value set just before the failing lookup, so getResourceName reports that
    // view's XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
