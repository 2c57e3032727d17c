/*
 * Wraps the item_brand_main layout. Its LinearLayout root is exposed as brandLin, and bind looks
 * up one child, the brand_logo image. inflate passes the new tree to bind, which returns the
 * binding or throws naming the missing id.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ItemBrandMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandLin;

  @NonNull
  public final ImageView brandLogo;

  private ItemBrandMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout brandLin,
      @NonNull ImageView brandLogo) {
    this.rootView = rootView;
    this.brandLin = brandLin;
    this.brandLogo = brandLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView, since the inflater itself is
    // always told not to attach.
    View root = inflater.inflate(R.layout.item_brand_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      // brandLin is the root cast rather than a looked-up child, so it shares identity with the
      // value getRoot returns and cannot be reported missing.
      LinearLayout brandLin = (LinearLayout) rootView;

      id = R.id.brand_logo;
      ImageView brandLogo = rootView.findViewById(id);
      if (brandLogo == null) {
        break missingId;
      }

      return new ItemBrandMainBinding((LinearLayout) rootView, brandLin, brandLogo);
    }
    // brand_logo is the only lookup that breaks out, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
