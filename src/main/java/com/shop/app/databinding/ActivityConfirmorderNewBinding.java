/*
 * Inflates the newer order confirmation layout, which adds to the older one the biaozhi and
 * xiaoshu text views and a pricelin row beside the total amount, go button, list view and title
 * bar, all under a LinearLayout root. Both inflate overloads end in bind, which checks seven IDs
 * in a fixed order and throws naming the first absent one, so a returned binding has every field
 * set.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityConfirmorderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allmoney;

  @NonNull
  public final TextView biaozhi;

  @NonNull
  public final Button go;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout pricelin;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView xiaoshu;

  private ActivityConfirmorderNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allmoney, @NonNull TextView biaozhi, @NonNull Button go,
      @NonNull ListView listview, @NonNull LinearLayout pricelin,
      @NonNull TitleBarView titleBar, @NonNull TextView xiaoshu) {
    this.rootView = rootView;
    this.allmoney = allmoney;
    this.biaozhi = biaozhi;
    this.go = go;
    this.listview = listview;
    this.pricelin = pricelin;
    this.titleBar = titleBar;
    this.xiaoshu = xiaoshu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmorderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment; the caller adds getRoot()
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmorderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from it while attachment
    // stays under the flag; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_confirmorder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmorderNewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the first absent view, and
    // views after it in this order are not searched.
    missingId: {
      id = R.id.allmoney;
      TextView allmoney = rootView.findViewById(id);
      if (allmoney == null) {
        break missingId;
      }

      id = R.id.biaozhi;
      TextView biaozhi = rootView.findViewById(id);
      if (biaozhi == null) {
        break missingId;
      }

      id = R.id.go;
      Button go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.pricelin;
      LinearLayout pricelin = rootView.findViewById(id);
      if (pricelin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xiaoshu;
      TextView xiaoshu = rootView.findViewById(id);
      if (xiaoshu == null) {
        break missingId;
      }

      // Three arguments are TextViews, so their order must match the constructor's parameters or
      // the fields would hold the wrong views without a compile error; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityConfirmorderNewBinding((LinearLayout) rootView, allmoney, biaozhi, go,
          listview, pricelin, titleBar, xiaoshu);
    }
    // Example: if allmoney and biaozhi are found but go is absent, id is R.id.go here and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
