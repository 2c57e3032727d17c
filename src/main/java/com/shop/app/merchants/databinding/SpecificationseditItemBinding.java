/*
 * Connects the specificationsedit_item layout to typed fields: a NoScrollGridView and two
 * TextViews under a LinearLayout root. inflate creates the views from the layout and passes the
 * root to bind. bind resolves the three children one after another and returns a holder only when
 * none is missing. The holder's fields are final and public, so callers read the views directly
 * after one bind.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

import common.app.ui.view.NoScrollGridView;

public final class SpecificationseditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final TextView saomaTextView;

  @NonNull
  public final TextView titleTextView;

  private SpecificationseditItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridview, @NonNull TextView saomaTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.saomaTextView = saomaTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificationseditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecificationseditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens only through the explicit
    // addView when the flag is set.
    View root = inflater.inflate(R.layout.specificationsedit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecificationseditItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The search order is gridview, saomaTextView, then titleTextView, and the first absent one
    // stops the search. For example, a layout lacking saomaTextView reports that ID even if
    // titleTextView is also missing.
    missingId: {
      id = R.id.gridview;
      NoScrollGridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.saomaTextView;
      TextView saomaTextView = rootView.findViewById(id);
      if (saomaTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top view is
      // another type.
      return new SpecificationseditItemBinding((LinearLayout) rootView, gridview, saomaTextView,
          titleTextView);
    }
    // Looks up the full resource name of the missing ID so the exception message can identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
