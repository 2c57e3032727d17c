/*
 * Gives typed access to the four child views of the item_listview_shaixuan_pop layout, whose root
 * must be a LinearLayout. The inflate methods build the tree and call bind. bind finds each child
 * by ID in a fixed order and builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import common.app.ui.view.NoScrollGridView;

public final class ItemListviewShaixuanPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvContent;

  @NonNull
  public final ImageView titleArrow;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleText;

  private ItemListviewShaixuanPopBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvContent, @NonNull ImageView titleArrow,
      @NonNull LinearLayout titleLl, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gvContent = gvContent;
    this.titleArrow = titleArrow;
    this.titleLl = titleLl;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListviewShaixuanPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListviewShaixuanPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the check below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_listview_shaixuan_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListviewShaixuanPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run gv_content, title_arrow, title_ll, title_text in that order. If gv_content
    // exists but title_arrow doesn't, id is R.id.title_arrow when the break lands on the throw,
    // and the later two are never searched.
    missingId: {
      id = R.id.gv_content;
      NoScrollGridView gvContent = rootView.findViewById(id);
      if (gvContent == null) {
        break missingId;
      }

      id = R.id.title_arrow;
      ImageView titleArrow = rootView.findViewById(id);
      if (titleArrow == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemListviewShaixuanPopBinding((LinearLayout) rootView, gvContent, titleArrow,
          titleLl, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
