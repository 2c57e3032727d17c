/*
 * Wraps the item_business layout and holds typed references to eight required children of its
 * LinearLayout root. These include a custom Stars view alongside text views, an image and a
 * guideLin layout. The inflate overloads create the tree and route it to bind. bind resolves each
 * child by id in a fixed order and only then builds the binding. Any missing child stops the
 * process with an exception naming that id.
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

import common.app.my.view.Stars;

public final class ItemBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buinessType;

  @NonNull
  public final TextView businessContent;

  @NonNull
  public final TextView businessDistance;

  @NonNull
  public final ImageView businessImg;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final LinearLayout guideLin;

  @NonNull
  public final TextView salesVolume;

  @NonNull
  public final Stars stars1;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private ItemBusinessBinding(@NonNull LinearLayout rootView, @NonNull TextView buinessType,
      @NonNull TextView businessContent, @NonNull TextView businessDistance,
      @NonNull ImageView businessImg, @NonNull TextView businessName,
      @NonNull LinearLayout guideLin, @NonNull TextView salesVolume, @NonNull Stars stars1) {
    this.rootView = rootView;
    this.buinessType = buinessType;
    this.businessContent = businessContent;
    this.businessDistance = businessDistance;
    this.businessImg = businessImg;
    this.businessName = businessName;
    this.guideLin = guideLin;
    this.salesVolume = salesVolume;
    this.stars1 = stars1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a true attachToParent adds the root through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // findViewById's result is cast to the declared type. A view with id stars1 that is not a
    // Stars throws ClassCastException instead of breaking out.
    missingId: {
      id = R.id.buiness_type;
      TextView buinessType = rootView.findViewById(id);
      if (buinessType == null) {
        break missingId;
      }

      id = R.id.business_content;
      TextView businessContent = rootView.findViewById(id);
      if (businessContent == null) {
        break missingId;
      }

      id = R.id.business_distance;
      TextView businessDistance = rootView.findViewById(id);
      if (businessDistance == null) {
        break missingId;
      }

      id = R.id.business_img;
      ImageView businessImg = rootView.findViewById(id);
      if (businessImg == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.guide_lin;
      LinearLayout guideLin = rootView.findViewById(id);
      if (guideLin == null) {
        break missingId;
      }

      id = R.id.sales_volume;
      TextView salesVolume = rootView.findViewById(id);
      if (salesVolume == null) {
        break missingId;
      }

      id = R.id.stars1;
      Stars stars1 = rootView.findViewById(id);
      if (stars1 == null) {
        break missingId;
      }

      // All eight lookups have passed, but the cast of the root to LinearLayout still fails if the
      // layout's top view is another type.
      return new ItemBusinessBinding((LinearLayout) rootView, buinessType, businessContent,
          businessDistance, businessImg, businessName, guideLin, salesVolume, stars1);
    }
    // id holds whichever lookup returned null first, so if buiness_type and stars1 are both absent
    // the message names buiness_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
