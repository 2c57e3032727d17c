/*
 * Wraps the mall_new_product layout: a LinearLayout root with a body layout, a mall_new_num text
 * and a newproduct_list RecyclerView. Callers either use one of the inflate methods, which inflate
 * first and attach separately, or hand an inflated view to bind. bind checks each child in order
 * and throws a NullPointerException with the resource name of the first missing ID.
 */
package com.shop.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.app.R;

public final class MallNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID lookup, so this is a view inside the root, or the root itself if the root carries
   * that ID.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView mallNewNum;

  @NonNull
  public final RecyclerView newproductList;

  private MallNewProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull TextView mallNewNum, @NonNull RecyclerView newproductList) {
    this.rootView = rootView;
    this.body = body;
    this.mallNewNum = mallNewNum;
    this.newproductList = newproductList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the explicit addView below is the only place the view
    // gets attached.
    View root = inflater.inflate(R.layout.mall_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallNewProductBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here, keeping id at that lookup's ID for the error message.
    missingId: {
      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.mall_new_num;
      TextView mallNewNum = rootView.findViewById(id);
      if (mallNewNum == null) {
        break missingId;
      }

      id = R.id.newproduct_list;
      RecyclerView newproductList = rootView.findViewById(id);
      if (newproductList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new MallNewProductBinding((LinearLayout) rootView, body, mallNewNum, newproductList);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
