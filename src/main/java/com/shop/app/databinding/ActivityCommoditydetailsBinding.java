/*
 * Inflates the commodity details layout and keeps typed references to its buy and share text
 * views, the detail parent row, a content frame, the collection row with its image, and a further
 * row, all under a LinearLayout root. The one-argument inflate delegates to the three-argument
 * one, which inflates and then calls bind; bind can also be used on a view inflated elsewhere.
 * bind checks seven IDs in a fixed order and throws on the first absent one, so a returned binding
 * always has every field set and never changes afterwards.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ActivityCommoditydetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessDetailBuy;

  @NonNull
  public final LinearLayout businessDetailParent;

  @NonNull
  public final TextView businessDetailShare;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout productCollection;

  @NonNull
  public final ImageView productCollectionImg;

  @NonNull
  public final LinearLayout productTackwithBusiness;

  private ActivityCommoditydetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessDetailBuy, @NonNull LinearLayout businessDetailParent,
      @NonNull TextView businessDetailShare, @NonNull FrameLayout content,
      @NonNull LinearLayout productCollection, @NonNull ImageView productCollectionImg,
      @NonNull LinearLayout productTackwithBusiness) {
    this.rootView = rootView;
    this.businessDetailBuy = businessDetailBuy;
    this.businessDetailParent = businessDetailParent;
    this.businessDetailShare = businessDetailShare;
    this.content = content;
    this.productCollection = productCollection;
    this.productCollectionImg = productCollectionImg;
    this.productTackwithBusiness = productTackwithBusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoditydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it while
    // attachment stays under the flag below; attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_commoditydetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommoditydetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's ID.
    missingId: {
      id = R.id.business_detail_buy;
      TextView businessDetailBuy = rootView.findViewById(id);
      if (businessDetailBuy == null) {
        break missingId;
      }

      id = R.id.business_detail_parent;
      LinearLayout businessDetailParent = rootView.findViewById(id);
      if (businessDetailParent == null) {
        break missingId;
      }

      id = R.id.business_detail_share;
      TextView businessDetailShare = rootView.findViewById(id);
      if (businessDetailShare == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.product_collection;
      LinearLayout productCollection = rootView.findViewById(id);
      if (productCollection == null) {
        break missingId;
      }

      id = R.id.product_collection_img;
      ImageView productCollectionImg = rootView.findViewById(id);
      if (productCollectionImg == null) {
        break missingId;
      }

      id = R.id.product_tackwith_business;
      LinearLayout productTackwithBusiness = rootView.findViewById(id);
      if (productTackwithBusiness == null) {
        break missingId;
      }

      // The constructor takes its arguments by position and three of them are LinearLayouts, so
      // their order here must match the parameter order or fields get the wrong views without a
      // compile error; the cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCommoditydetailsBinding((LinearLayout) rootView, businessDetailBuy,
          businessDetailParent, businessDetailShare, content, productCollection,
          productCollectionImg, productTackwithBusiness);
    }
    // Example: if business_detail_share is absent, the first two lookups succeed, id becomes
    // R.id.business_detail_share, the break lands here, and the message ends with that resource's
    // full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
