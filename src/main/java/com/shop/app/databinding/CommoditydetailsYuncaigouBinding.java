/*
 * Binds the commoditydetails_yuncaigou layout, which holds a NoScrollListView and a RecyclerView
 * under a LinearLayout root. That root also serves as the caigouLin2 field. inflate loads the
 * layout and passes it to bind. bind resolves the two children by ID and throws
 * NullPointerException naming the first one missing.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

import common.app.ui.view.NoScrollListView;

public final class CommoditydetailsYuncaigouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout caigouLin2;

  @NonNull
  public final NoScrollListView caigouPrices;

  @NonNull
  public final RecyclerView caigouTitlelin;

  private CommoditydetailsYuncaigouBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caigouLin2, @NonNull NoScrollListView caigouPrices,
      @NonNull RecyclerView caigouTitlelin) {
    this.rootView = rootView;
    this.caigouLin2 = caigouLin2;
    this.caigouPrices = caigouPrices;
    this.caigouTitlelin = caigouTitlelin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommoditydetailsYuncaigouBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached; the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditydetailsYuncaigouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commoditydetails_yuncaigou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditydetailsYuncaigouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned only for the two lookups, so a break always leaves it holding caigou_prices
    // or caigou_titlelin, whichever was absent first.
    missingId: {
      // caigouLin2 is the root view itself rather than a lookup, so it is the same object
      // getRoot() returns and can never be the missing view. The cast requires a LinearLayout
      // root.
      LinearLayout caigouLin2 = (LinearLayout) rootView;

      id = R.id.caigou_prices;
      NoScrollListView caigouPrices = rootView.findViewById(id);
      if (caigouPrices == null) {
        break missingId;
      }

      id = R.id.caigou_titlelin;
      RecyclerView caigouTitlelin = rootView.findViewById(id);
      if (caigouTitlelin == null) {
        break missingId;
      }

      return new CommoditydetailsYuncaigouBinding((LinearLayout) rootView, caigouLin2, caigouPrices,
          caigouTitlelin);
    }
    // Turns the stored integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
