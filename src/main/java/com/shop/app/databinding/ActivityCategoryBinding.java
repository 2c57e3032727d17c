/*
 * Binds the activity_category layout. bind finds two ImageViews, two LinearLayouts and a ListView
 * by id, in field order, and returns them with the root cast to LinearLayout. A null lookup ends
 * binding with a NullPointerException naming the missing resource, and inflate only builds the
 * tree before handing it to bind.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout productData;

  /**
   * Typed as a LinearLayout here, while ActivityBrandBinding types its seachText as an EditText.
   * The lookup below casts to LinearLayout, so the view under seach_text in this layout must be
   * one.
   */
  @NonNull
  public final LinearLayout seachText;

  @NonNull
  public final ImageView shoppingcar;

  @NonNull
  public final ListView titlelistview;

  private ActivityCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout productData, @NonNull LinearLayout seachText,
      @NonNull ImageView shoppingcar, @NonNull ListView titlelistview) {
    this.rootView = rootView;
    this.back = back;
    this.productData = productData;
    this.seachText = seachText;
    this.shoppingcar = shoppingcar;
    this.titlelistview = titlelistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand when requested; parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id tracks the current lookup, so a break leaves the missing view's id for the error message.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.product_data;
      LinearLayout productData = rootView.findViewById(id);
      if (productData == null) {
        break missingId;
      }

      id = R.id.seach_text;
      LinearLayout seachText = rootView.findViewById(id);
      if (seachText == null) {
        break missingId;
      }

      id = R.id.shoppingcar;
      ImageView shoppingcar = rootView.findViewById(id);
      if (shoppingcar == null) {
        break missingId;
      }

      id = R.id.titlelistview;
      ListView titlelistview = rootView.findViewById(id);
      if (titlelistview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another type fails here.
      return new ActivityCategoryBinding((LinearLayout) rootView, back, productData, seachText,
          shoppingcar, titlelistview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
