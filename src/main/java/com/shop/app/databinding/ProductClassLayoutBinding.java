/*
 * Binds a layout that pairs a text label with the app's CustomListView under a LinearLayout root.
 * inflate creates it from the layout resource and passes it to bind. bind requires both ids to be
 * found before it constructs the binding, checking product_choice first, and otherwise throws
 * naming the id that is missing.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;
import com.shop.app.ui.view.CustomListView;

public final class ProductClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CustomListView, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomListView productChoice;

  @NonNull
  public final TextView productClassName;

  private ProductClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListView productChoice, @NonNull TextView productClassName) {
    this.rootView = rootView;
    this.productChoice = productChoice;
    this.productClassName = productClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take the parent's layout params even when it is not attached;
    // attaching is done only through the addView call below.
    View root = inflater.inflate(R.layout.product_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductClassLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.product_choice;
      // Any depth below the root is searched, so the list need not be a direct child.
      CustomListView productChoice = rootView.findViewById(id);
      if (productChoice == null) {
        break missingId;
      }

      id = R.id.product_class_name;
      TextView productClassName = rootView.findViewById(id);
      if (productClassName == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must also be a LinearLayout for
      // the cast to succeed.
      return new ProductClassLayoutBinding((LinearLayout) rootView, productChoice, productClassName);
    }
    // This turns the failed id into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
