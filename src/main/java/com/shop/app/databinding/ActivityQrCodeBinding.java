/*
 * Binds the views of the activity_qr_code layout, whose root is a RelativeLayout: a product image,
 * three product text views, a qrcode image and a title bar. inflate builds the layout and passes
 * its root to bind. bind looks up the six IDs in order and returns a binding only if all exist,
 * otherwise it throws naming the first one missing.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.TitleBarView;

public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView productLogo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSuuperName;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView productLogo,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productSuuperName, @NonNull ImageView qrcode,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.productLogo = productLogo;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productSuuperName = productSuuperName;
    this.qrcode = qrcode;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_logo;
      ImageView productLogo = rootView.findViewById(id);
      if (productLogo == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_suuper_name;
      TextView productSuuperName = rootView.findViewById(id);
      if (productSuuperName == null) {
        break missingId;
      }

      // qrcode and productLogo are both ImageView; a view with either ID that is not an ImageView
      // makes the assignment throw ClassCastException.
      id = R.id.qrcode;
      ImageView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; otherwise it throws ClassCastException
      // even after all six lookups succeeded.
      return new ActivityQrCodeBinding((RelativeLayout) rootView, productLogo, productName,
          productPrice, productSuuperName, qrcode, titleBar);
    }
    // id still holds the ID looked up just before the break, so the message names the absent view.
    // For example, it names qrcode's ID if the first four views are found and qrcode is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
