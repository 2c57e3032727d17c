/*
 * Wraps the orders list screen layout so callers reach its parts through typed fields instead of
 * repeated id lookups. Callers either call inflate, which creates the layout from its resource and
 * then binds it, or call bind on a view they already hold. Both paths reach the private
 * constructor only once every required view has been found. The root LinearLayout doubles as the
 * content field, and two included layouts are exposed through their own binding classes: one for
 * the list data and one for the empty state.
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

import common.app.databinding.HasNoDataBinding;
import common.app.databinding.ListviewdataBinding;

public final class OrdersallfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ListviewdataBinding data;

  @NonNull
  public final HasNoDataBinding nodata;

  private OrdersallfragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ListviewdataBinding data, @NonNull HasNoDataBinding nodata) {
    this.rootView = rootView;
    this.content = content;
    this.data = data;
    this.nodata = nodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersallfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersallfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but asking not to attach lets the inflater apply the parent's layout params
    // to the root; attaching happens separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ordersallfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersallfragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // content is the root itself, so this cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;
      id = R.id.data;
      View data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }
      // The included layout's root view is handed to its own binding class, which resolves that
      // layout's children.
      ListviewdataBinding binding_data = ListviewdataBinding.bind(data);

      id = R.id.nodata;
      View nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }
      HasNoDataBinding binding_nodata = HasNoDataBinding.bind(nodata);

      return new OrdersallfragmentBinding((LinearLayout) rootView, content, binding_data,
          binding_nodata);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
