/*
 * Binds the five child views of the confirmorder_item_item layout to public final fields. inflate
 * builds the layout, optionally adds it to a parent, and passes the root to bind. bind resolves
 * img, money, shuxing, sum and title in that order, and either returns a binding with every field
 * set or throws an exception naming the first absent id.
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

public final class ConfirmorderItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView, while the new item binding binds the same R.id.img as a
   * RoundImageView. Both work because findViewById searches only within each root's own tree.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView shuxing;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView title;

  private ConfirmorderItemItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView money, @NonNull TextView shuxing, @NonNull TextView sum,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.money = money;
    this.shuxing = shuxing;
    this.sum = sum;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmorderItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmorderItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind then casts to
    // LinearLayout; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.confirmorder_item_item, parent, false);
    // A true flag with a null parent fails at addView, so callers who attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmorderItemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.shuxing;
      TextView shuxing = rootView.findViewById(id);
      if (shuxing == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = rootView.findViewById(id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all five lookups returned non-null views; a root that is not a LinearLayout
      // fails at this cast.
      return new ConfirmorderItemItemBinding((LinearLayout) rootView, img, money, shuxing, sum,
          title);
    }
    // id still holds the lookup that failed, for example R.id.shuxing when img and money were
    // found, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
