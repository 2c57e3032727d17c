/*
 * Wraps the item_seach_history layout, whose LinearLayout root holds a single TextView: inflate
 * builds the tree and hands it to bind, which finds seachText and throws if it is absent.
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

public final class ItemSeachHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seachText;

  private ItemSeachHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView seachText) {
    this.rootView = rootView;
    this.seachText = seachText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params from any container and is
   * not attached.
   */
  @NonNull
  public static ItemSeachHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeachHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seach_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeachHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // With only one lookup, id can only be R.id.seach_text when the block is left early, so that
    // is the name the exception reports.
    missingId: {
      id = R.id.seach_text;
      TextView seachText = (TextView) rootView.findViewById(id);
      if (seachText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class makes it throw
      // ClassCastException.
      return new ItemSeachHistoryBinding((LinearLayout) rootView, seachText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
