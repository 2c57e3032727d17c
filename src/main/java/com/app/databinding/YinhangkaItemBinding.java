/*
 * Wraps the yinhangka_item layout, a LinearLayout root with two text views and an image, held in
 * final fields. Inflation always ends in bind, which looks up bankname, cardno and img in that
 * order and throws on the first missing one. A returned instance therefore never holds a null
 * view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class YinhangkaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final TextView cardno;

  @NonNull
  public final ImageView img;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private YinhangkaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bankname,
      @NonNull TextView cardno, @NonNull ImageView img) {
    this.rootView = rootView;
    this.bankname = bankname;
    this.cardno = cardno;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinhangkaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinhangkaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout attributes applied
    // while still returning the item's own root.
    View root = inflater.inflate(R.layout.yinhangka_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinhangkaItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.bankname;
      TextView bankname = rootView.findViewById(id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.cardno;
      TextView cardno = rootView.findViewById(id);
      if (cardno == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. It runs after all three lookups, so
      // missing children are reported before a wrong root type.
      return new YinhangkaItemBinding((LinearLayout) rootView, bankname, cardno, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
