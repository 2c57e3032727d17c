/*
 * Wraps the xuanzeyinhangka layout, a LinearLayout root containing a LinearLayout named add, a
 * close text view and a ListView, each held as a final field. bind resolves add, close and
 * listview in that order and builds the instance only after all three are found. Otherwise it
 * throws a NullPointerException with the missing id's resource name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class XuanzeyinhangkaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final TextView close;

  @NonNull
  public final ListView listview;

  private XuanzeyinhangkaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull TextView close, @NonNull ListView listview) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XuanzeyinhangkaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzeyinhangkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xuanzeyinhangka, parent, false);
    // addView places the root last among the parent's children; with attachToParent true the
    // parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanzeyinhangkaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.add;
      LinearLayout add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      // The close id is also used by the xuanzechongzhifangshi layout, but the lookup is scoped to
      // this rootView, so only this tree's close view is returned.
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      return new XuanzeyinhangkaBinding((LinearLayout) rootView, add, close, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
