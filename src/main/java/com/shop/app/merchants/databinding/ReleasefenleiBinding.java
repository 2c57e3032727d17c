/*
 * Binds the releasefenlei layout, exposing a LinearLayout root and five typed children, including
 * a ListView. inflate creates the tree from the layout resource and delegates to bind, which
 * resolves every child by ID in a fixed order. If any lookup returns null, bind throws
 * NullPointerException naming the first absent ID. The fields are final, so one instance always
 * refers to the same views for its whole life.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class ReleasefenleiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout xinjian;

  private ReleasefenleiBinding(@NonNull LinearLayout rootView, @NonNull TextView addTextView,
      @NonNull TextView close, @NonNull ListView listview, @NonNull TextView titleTextView,
      @NonNull LinearLayout xinjian) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.close = close;
    this.listview = listview;
    this.titleTextView = titleTextView;
    this.xinjian = xinjian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleasefenleiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleasefenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.releasefenlei, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleasefenleiBinding bind(@NonNull View rootView) {
    // Because lookups run in order, only the first absent view is reported; if addTextView and
    // close exist but listview does not, the message names listview and later IDs are never
    // checked.
    int id;
    missingId: {
      id = R.id.addTextView;
      TextView addTextView = rootView.findViewById(id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.xinjian;
      LinearLayout xinjian = rootView.findViewById(id);
      if (xinjian == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root view passed in is of
      // another type.
      return new ReleasefenleiBinding((LinearLayout) rootView, addTextView, close, listview,
          titleTextView, xinjian);
    }
    // getResourceName converts the integer ID left in id into a readable resource name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
