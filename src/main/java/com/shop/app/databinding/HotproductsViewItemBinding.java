/*
 * Wraps the hotproducts_view_item layout. Its LinearLayout root serves as mallNewProducts, and
 * bind resolves an image, a LinearLayout named pagerDian, a ViewPager and a title beneath it.
 * inflate builds the tree and passes it to bind, which throws naming the first id it cannot find
 * instead of returning a partial binding.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.R;

public final class HotproductsViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advt;

  @NonNull
  public final LinearLayout mallNewProducts;

  @NonNull
  public final LinearLayout pagerDian;

  @NonNull
  public final ViewPager productsPager;

  @NonNull
  public final TextView title;

  private HotproductsViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView advt,
      @NonNull LinearLayout mallNewProducts, @NonNull LinearLayout pagerDian,
      @NonNull ViewPager productsPager, @NonNull TextView title) {
    this.rootView = rootView;
    this.advt = advt;
    this.mallNewProducts = mallNewProducts;
    this.pagerDian = pagerDian;
    this.productsPager = productsPager;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotproductsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotproductsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotproducts_view_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotproductsViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = R.id.advt;
      ImageView advt = rootView.findViewById(id);
      if (advt == null) {
        break missingId;
      }

      // mallNewProducts is the root cast rather than looked up, so it can never be the reported
      // missing view, and it is the same object getRoot returns.
      LinearLayout mallNewProducts = (LinearLayout) rootView;

      id = R.id.pager_dian;
      LinearLayout pagerDian = rootView.findViewById(id);
      if (pagerDian == null) {
        break missingId;
      }

      id = R.id.products_pager;
      ViewPager productsPager = rootView.findViewById(id);
      if (productsPager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HotproductsViewItemBinding((LinearLayout) rootView, advt, mallNewProducts,
          pagerDian, productsPager, title);
    }
    // Lookups run in the order advt, pager_dian, products_pager, title. A layout lacking both
    // pager_dian and title reports pager_dian, because the first null breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
