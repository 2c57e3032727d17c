/*
 * Binds the mallinfo_view_item layout, exposing a product_sum TextView and a today_add TextView
 * under a LinearLayout root. inflate always calls bind on the new root, and bind either returns
 * the holder or throws for the first missing view.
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

public final class MallinfoViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productSum;

  @NonNull
  public final TextView todayAdd;

  private MallinfoViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView productSum,
      @NonNull TextView todayAdd) {
    this.rootView = rootView;
    this.productSum = productSum;
    this.todayAdd = todayAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallinfoViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallinfoViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.mallinfo_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallinfoViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView productSum = rootView.findViewById(R.id.product_sum);
      if (productSum == null) {
        id = R.id.product_sum;
        break missingId;
      }

      // Checked only after product_sum is found, so product_sum is reported first when both are
      // absent.
      TextView todayAdd = rootView.findViewById(R.id.today_add);
      if (todayAdd == null) {
        id = R.id.today_add;
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new MallinfoViewItemBinding((LinearLayout) rootView, productSum, todayAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
