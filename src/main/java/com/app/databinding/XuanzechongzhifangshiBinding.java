/*
 * Wraps the xuanzechongzhifangshi layout, a LinearLayout root holding a close text view and a
 * ListView, and keeps both children in final fields. Callers get an instance from either inflate
 * overload or from bind on an existing tree. bind checks close before listview and throws naming
 * the first one missing.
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

public final class XuanzechongzhifangshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ListView listview;

  private XuanzechongzhifangshiBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.close = close;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XuanzechongzhifangshiBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent and does not attach, so the root is returned detached
    // and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzechongzhifangshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xuanzechongzhifangshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XuanzechongzhifangshiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.listview;
      // Reached only when close was found; a missing listview leaves id as R.id.listview for the
      // message below.
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      return new XuanzechongzhifangshiBinding((LinearLayout) rootView, close, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
