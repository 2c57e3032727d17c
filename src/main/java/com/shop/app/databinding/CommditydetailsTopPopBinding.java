/*
 * Holds direct references to the four LinearLayout children of one inflated
 * commditydetails_top_pop layout under a LinearLayout root: gouwuche, productGohome, productQrCode
 * and productShare. The inflate overloads build the tree and pass it to bind. Bind looks these
 * four up in order and either returns a filled binding or throws, naming the first one missing.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class CommditydetailsTopPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gouwuche;

  @NonNull
  public final LinearLayout productGohome;

  @NonNull
  public final LinearLayout productQrCode;

  @NonNull
  public final LinearLayout productShare;

  private CommditydetailsTopPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gouwuche, @NonNull LinearLayout productGohome,
      @NonNull LinearLayout productQrCode, @NonNull LinearLayout productShare) {
    this.rootView = rootView;
    this.gouwuche = gouwuche;
    this.productGohome = productGohome;
    this.productQrCode = productQrCode;
    this.productShare = productShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommditydetailsTopPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommditydetailsTopPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned root stays the
    // layout root. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.commditydetails_top_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommditydetailsTopPopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so the break leaves the first missing one's id for the
    // message. For example, without product_qr_code, product_share is never looked up.
    missingId: {
      id = R.id.gouwuche;
      LinearLayout gouwuche = rootView.findViewById(id);
      if (gouwuche == null) {
        break missingId;
      }

      id = R.id.product_gohome;
      LinearLayout productGohome = rootView.findViewById(id);
      if (productGohome == null) {
        break missingId;
      }

      id = R.id.product_qr_code;
      LinearLayout productQrCode = rootView.findViewById(id);
      if (productQrCode == null) {
        break missingId;
      }

      id = R.id.product_share;
      LinearLayout productShare = rootView.findViewById(id);
      if (productShare == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after the child checks pass.
      return new CommditydetailsTopPopBinding((LinearLayout) rootView, gouwuche, productGohome,
          productQrCode, productShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
