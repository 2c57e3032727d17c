/*
 * Gives typed access to a form layout: two EditTexts, a Spinner, a Button, a TextView, a
 * LinearLayout and a TitleBarView, all below a LinearLayout root. bind searches for the seven
 * children in alphabetical order of id and returns a binding only when all exist; otherwise
 * NullPointerException names the first absent id. The fields are final, so a binding keeps the
 * views of the one tree it was made from.
 */
package com.shop.app.databinding;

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

import com.shop.app.R;

import common.app.ui.view.TitleBarView;

public final class OrderRejectContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText beizhu;

  @NonNull
  public final Button go;

  @NonNull
  public final LinearLayout guanyu;

  /**
   * Both beizhu and money are EditTexts, as are their constructor parameters, so their order in
   * the bind call is what keeps them apart.
   */
  @NonNull
  public final EditText money;

  @NonNull
  public final Spinner reason;

  @NonNull
  public final TextView text;

  @NonNull
  public final TitleBarView titleBar;

  private OrderRejectContentBinding(@NonNull LinearLayout rootView, @NonNull EditText beizhu,
      @NonNull Button go, @NonNull LinearLayout guanyu, @NonNull EditText money,
      @NonNull Spinner reason, @NonNull TextView text, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.beizhu = beizhu;
    this.go = go;
    this.guanyu = guanyu;
    this.money = money;
    this.reason = reason;
    this.text = text;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRejectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRejectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: the parent lends layout parameters and the method returns the form root
    // itself.
    View root = inflater.inflate(R.layout.order_reject_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRejectContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // R.id.money is the same resource id OfflineitemlistviewItemBinding uses for a TextView.
      // Here the view must be an EditText, or assigning the lookup result throws
      // ClassCastException.
      id = R.id.money;
      EditText money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.reason;
      Spinner reason = rootView.findViewById(id);
      if (reason == null) {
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

      return new OrderRejectContentBinding((LinearLayout) rootView, beizhu, go, guanyu, money,
          reason, text, titleBar);
    }
    // For example, a layout without title_bar passes the six earlier checks and reports title_bar
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
