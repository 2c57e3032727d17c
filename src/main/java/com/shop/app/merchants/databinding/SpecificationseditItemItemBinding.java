/*
 * Connects the specificationsedit_item_item layout, a LinearLayout root holding one EditText, to
 * typed fields. inflate builds the tree and hands the root to bind, which finds editEditText and
 * returns a holder pairing it with the root. If the EditText is absent, bind throws instead of
 * returning.
 */
package com.shop.app.merchants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.app.merchants.R;

public final class SpecificationseditItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEditText;

  private SpecificationseditItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editEditText) {
    this.rootView = rootView;
    this.editEditText = editEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificationseditItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecificationseditItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root for that container. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.specificationsedit_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecificationseditItemItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The block has a single lookup, so a break here always means editEditText was not found under
    // rootView.
    missingId: {
      id = R.id.editEditText;
      EditText editEditText = rootView.findViewById(id);
      if (editEditText == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, since it is cast before being stored.
      return new SpecificationseditItemItemBinding((LinearLayout) rootView, editEditText);
    }
    // Converts the ID into its resource name for the message, so the failure points at the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
