/*
 * Wraps a shop list row with a LinearLayout root: a RoundImageView logo, a LinearLayout named
 * dianpu, name and address texts, and five star images. inflate builds the view tree and passes it
 * to bind, which looks up the nine children by ID in the order the fields are declared. The
 * instance is created only when all nine are found; the first missing view ends the search and
 * raises a NullPointerException naming its resource. The five star images are separate fields, so
 * callers address each one individually rather than through a collection.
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

import com.shop.app.R;

import common.app.base.view.RoundImageView;

public final class ShoplistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView businessLogo;

  @NonNull
  public final LinearLayout dianpu;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final ImageView storeStar;

  @NonNull
  public final ImageView storeStar2;

  @NonNull
  public final ImageView storeStar3;

  @NonNull
  public final ImageView storeStar4;

  @NonNull
  public final ImageView storeStar5;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ShoplistItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView businessLogo, @NonNull LinearLayout dianpu,
      @NonNull TextView shopAddress, @NonNull TextView shopName, @NonNull ImageView storeStar,
      @NonNull ImageView storeStar2, @NonNull ImageView storeStar3, @NonNull ImageView storeStar4,
      @NonNull ImageView storeStar5) {
    this.rootView = rootView;
    this.businessLogo = businessLogo;
    this.dianpu = dianpu;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
    this.storeStar = storeStar;
    this.storeStar2 = storeStar2;
    this.storeStar3 = storeStar3;
    this.storeStar4 = storeStar4;
    this.storeStar5 = storeStar5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root; attachToParent true
    // then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.shoplist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoplistItemBinding bind(@NonNull View rootView) {
    int id;
    // break targets this label, so control reaches the exception only from a failed lookup; a
    // successful pass returns from inside the block.
    missingId: {
      id = R.id.business_logo;
      RoundImageView businessLogo = rootView.findViewById(id);
      if (businessLogo == null) {
        break missingId;
      }

      id = R.id.dianpu;
      LinearLayout dianpu = rootView.findViewById(id);
      if (dianpu == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = rootView.findViewById(id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.store_star;
      ImageView storeStar = rootView.findViewById(id);
      if (storeStar == null) {
        break missingId;
      }

      id = R.id.store_star_2;
      ImageView storeStar2 = rootView.findViewById(id);
      if (storeStar2 == null) {
        break missingId;
      }

      id = R.id.store_star_3;
      ImageView storeStar3 = rootView.findViewById(id);
      if (storeStar3 == null) {
        break missingId;
      }

      id = R.id.store_star_4;
      ImageView storeStar4 = rootView.findViewById(id);
      if (storeStar4 == null) {
        break missingId;
      }

      // Last lookup; if stars one to four are found but this one is missing, id is
      // R.id.store_star_5 and the message names that entry.
      id = R.id.store_star_5;
      ImageView storeStar5 = rootView.findViewById(id);
      if (storeStar5 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a LinearLayout.
      return new ShoplistItemBinding((LinearLayout) rootView, businessLogo, dianpu, shopAddress,
          shopName, storeStar, storeStar2, storeStar3, storeStar4, storeStar5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
