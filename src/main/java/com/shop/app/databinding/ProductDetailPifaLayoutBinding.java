/*
 * Binds a layout whose root LinearLayout is exposed as itemBody and which holds one TextView for a
 * class name. Only product_class_name is looked up by id, and the root is taken directly, so the
 * sole missing-view failure is that id. inflate creates the layout and passes it to bind.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ProductDetailPifaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBody;

  @NonNull
  public final TextView productClassName;

  private ProductDetailPifaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBody, @NonNull TextView productClassName) {
    this.rootView = rootView;
    this.itemBody = itemBody;
    this.productClassName = productClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPifaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailPifaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attaching happens through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.product_detail_pifa_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPifaLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // itemBody and the private root are the same view, so children added through itemBody sit
      // directly under the view returned by getRoot; the cast fails before any lookup if the root
      // is not a LinearLayout.
      LinearLayout itemBody = (LinearLayout) rootView;

      id = R.id.product_class_name;
      TextView productClassName = rootView.findViewById(id);
      if (productClassName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as itemBody.
      return new ProductDetailPifaLayoutBinding((LinearLayout) rootView, itemBody,
          productClassName);
    }
    // Only product_class_name can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
