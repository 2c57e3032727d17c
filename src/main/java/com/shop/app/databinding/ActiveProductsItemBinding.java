/*
 * Binds the active_products_item layout to typed view fields. inflate builds the view tree and
 * hands it to bind, which looks up the progress bar, the image and three text views by id. Lookups
 * run in a fixed order, and the first one that returns null ends binding with a
 * NullPointerException naming that view's resource. The root must be a LinearLayout, and it also
 * serves as productLayout.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class ActiveProductsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar activeProgress;

  @NonNull
  public final TextView baifenbi;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout productLayout;

  private ActiveProductsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar activeProgress, @NonNull TextView baifenbi, @NonNull ImageView img,
      @NonNull TextView name, @NonNull TextView price, @NonNull LinearLayout productLayout) {
    this.rootView = rootView;
    this.activeProgress = activeProgress;
    this.baifenbi = baifenbi;
    this.img = img;
    this.name = name;
    this.price = price;
    this.productLayout = productLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the view by hand. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.active_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveProductsItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id always holds the id last looked up, so after a break it names the view that was missing.
    missingId: {
      id = R.id.active_progress;
      ProgressBar activeProgress = rootView.findViewById(id);
      if (activeProgress == null) {
        break missingId;
      }

      id = R.id.baifenbi;
      TextView baifenbi = rootView.findViewById(id);
      if (baifenbi == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // productLayout is the root itself, cast again, so both fields point to the same
      // LinearLayout. A root of any other type fails with ClassCastException.
      LinearLayout productLayout = (LinearLayout) rootView;

      return new ActiveProductsItemBinding((LinearLayout) rootView, activeProgress, baifenbi, img,
          name, price, productLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
